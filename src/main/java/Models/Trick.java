package Models;

/**
 * A downloadable tip (a document or a video): the same fields and local download state as
 * Complement, under its own type for the tricks screens and their table.
 */
public class Trick extends Complement {
}

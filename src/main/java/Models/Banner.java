package Models;

/**
 * A health-catalog banner: a BaseBanner that opens the care product product_id when it is
 * nonzero.
 */
public class Banner extends BaseBanner {

    private int product_id;

    public int getProduct_id() {
        return product_id;
    }
}

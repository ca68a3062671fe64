/*
 * Empty Serializable base class; subclasses gain only serializability from it.
 */
package Models;

import java.io.Serializable;

public class BaseModel implements Serializable {
}

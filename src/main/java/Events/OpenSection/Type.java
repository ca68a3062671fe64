/*
 * Names the kinds of section that an OpenSectionEvent can target.
 */
package Events.OpenSection;

public enum Type {
    CARE,
    LAB,
    DRUG,
    TREAT,
    MEDINAR,
    PRODUCT,
    SERVICE
}

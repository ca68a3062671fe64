/*
 * Carries a request to open one section: a Type, a flag saying whether the target is a section, an
 * Android Bundle of arguments, a numeric id and a string id. All values are stored as given, and
 * the base message is always empty.
 */
package Events.OpenSection;

import Events.BaseEvent;

import android.os.Bundle;

public class OpenSectionEvent extends BaseEvent {
    private Type type;
    private boolean isSection;
    private Bundle bundle;
    private int id;
    private String idStr;

    /**
     * Passes an empty string as the string id, so events built here return "" from getIdStr, not
     * null.
     */
    public OpenSectionEvent(Type type, boolean isSection, Bundle bundle, int id) {
        this(type, isSection, bundle, id, "");
    }

    /**
     * The tag argument becomes idStr.
     */
    public OpenSectionEvent(Type type, boolean isSection, Bundle bundle, int id , String tag) {
        super("");
        this.type = type;
        this.isSection = isSection;
        this.bundle = bundle;
        this.id = id;
        this.idStr = tag;
    }


    public Type getType() {
        return type;
    }

    public boolean isSection() {
        return isSection;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getId() {
        return id;
    }

    public String getIdStr() {
        return idStr;
    }
}

/*
 * Event wrapping an Android Configuration object, stored as given, with an empty message.
 */
package Events;

import android.content.res.Configuration;

public class NewConfigurationEvent extends BaseEvent {

    private final Configuration newConfig;

    public NewConfigurationEvent(Configuration configuration) {
        super("");
        this.newConfig = configuration;
    }

    public Configuration getNewConfig() {
        return newConfig;
    }
}

/*
 * Event with an error flag, a section string and a message; the section is stored as given and not
 * checked here.
 */
package Events;

public class ReportEvent extends BaseEvent{

    private boolean hasError;
    private String section;

    public ReportEvent(boolean hasError, String section, String message) {
        super(message);
        this.hasError = hasError;
        this.section = section;
    }

    public String getSection() {
        return section;
    }

    public boolean isHasError() {
        return hasError;
    }
}

/*
 * Event with an int result code and a message; RESULT_OK is 1 and RESULT_CANCEL is 2, though the
 * constructor accepts any int.
 */
package Events;

public class MedinarRegResultEvent extends BaseEvent {

    private int result;
    public static final int RESULT_OK = 1;
    public static final int RESULT_CANCEL = 2;

    public MedinarRegResultEvent(int result,String message) {
        super(message);
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}

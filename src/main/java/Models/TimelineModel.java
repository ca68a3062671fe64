package Models;

/**
 * One step of an order's progress: its status, whether it is done, and its date text.
 */
public class TimelineModel extends BaseModel {

    public enum OrderStatus {CHECKING, PROCCESSING, SENDING, DELIVERED}

    private OrderStatus status;
    private boolean done;
    private String date;

    public OrderStatus getStatus() {
        return status;
    }

    public boolean isDone() {
        return done;
    }

    public String getDate() {
        return date;
    }
}

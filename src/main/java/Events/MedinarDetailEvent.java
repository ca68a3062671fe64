/*
 * Event bundling a Medinar with the state shown alongside it: error, register, vote, pre and
 * in-show flags, the ints mid and etime, the strings ln, dialogBody and dialogBtn, and a message.
 * Values are fixed at construction and read through getters.
 */
package Events;

import Models.Medinar;

public class MedinarDetailEvent extends BaseEvent {

    private boolean hasError, isRegister,vote,pre,inShowMedinar;
    private int mid, etime;
    private String ln, dialogBody,dialogBtn;
    private Medinar medinar;

    /**
     * Arguments are not grouped by type: vote, pre, etime, ln and inShowMedinar follow medinar in
     * mixed order, so callers must match positions exactly; swapping dialogBody and dialogBtn
     * still compiles.
     */
    public MedinarDetailEvent(boolean hasError, boolean isRegister, int mid, String message, Medinar medinar,boolean vote,boolean pre,int etime
            ,String ln,boolean inShowMedinar,String dialogBody,String dialogBtn) {
        super(message);
        this.hasError = hasError;
        this.isRegister = isRegister;
        this.mid = mid;
        this.medinar = medinar;
        this.vote = vote;
        this.pre = pre;
        this.etime = etime;
        this.ln = ln;
        this.inShowMedinar = inShowMedinar;
        this.dialogBody = dialogBody;
        this.dialogBtn = dialogBtn;
    }

    public Medinar getMedinar() {
        return medinar;
    }

    public boolean isHasError() {
        return hasError;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public int getMid() {
        return mid;
    }

    /**
     * Returns the vote field; the getter name differs from the field name.
     */
    public boolean isVoted() {
        return vote;
    }

    public boolean isPre() {
        return pre;
    }

    public int getEtime() {
        return etime;
    }

    public String getLn() {
        return ln;
    }

    public boolean isInShowMedinar() {
        return inShowMedinar;
    }

    public String getDialogBody() {
        return dialogBody;
    }

    public String getDialogBtn() {
        return dialogBtn;
    }
}

package com.pelvatro.app.FCM;

import java.io.Serializable;

/**
 * A pushed message, built from FCM data keys or read as a notice's "notice" object. Its button
 * shares the app when share is set, else opens ilink ("type-id") in the app or link outside it.
 */
public class PushNotification implements Serializable {

    private int id;
    private String title;
    private String body;
    private String imagelink;
    private String linktitle;
    private String link;
    private String ilinktitle;
    private String ilink;
    private boolean share;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImagelink() {
        return imagelink;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    public String getLinktitle() {
        return linktitle;
    }

    public void setLinktitle(String linktitle) {
        this.linktitle = linktitle;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIlinktitle() {
        return ilinktitle;
    }

    public void setIlinktitle(String ilinktitle) {
        this.ilinktitle = ilinktitle;
    }

    public String getIlink() {
        return ilink;
    }

    public void setIlink(String ilink) {
        this.ilink = ilink;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }
}

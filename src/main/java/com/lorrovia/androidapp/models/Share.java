package com.lorrovia.androidapp.models;

import java.io.Serializable;

/**
 * Holds share text, display text, a media URL and type, and a link as Serializable fields.
 */
public class Share implements Serializable {
    public String shareText;
    public String displayText;
    public String mediaUrl;
    public String mediaType;
    public String link;
}

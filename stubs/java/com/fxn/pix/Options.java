// Stand-in for the Options of Pix, the WhatsApp-style image picker (com.fxn769:pix, not served by
// the registry). Written from the app's callers: a builder made with init() that carries the
// request code, how many items may be picked, the preselected paths, the media mode and the
// screen orientation for Pix.start. The camera settings (front facing, storage path) are kept but
// this stand-in offers no camera.
package com.fxn.pix;

import java.io.Serializable;
import java.util.ArrayList;

public class Options implements Serializable {

    public enum Mode {
        All, Picture, Video
    }

    private int requestCode = 0;
    private int count = 1;
    private boolean frontfacing = false;
    private ArrayList<String> preSelectedUrls = new ArrayList<>();
    private Mode mode = Mode.All;
    private int screenOrientation = -1;
    private String path = "Pix/Camera";

    private Options() {
    }

    public static Options init() {
        return new Options();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getCount() {
        return count;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public boolean isFrontfacing() {
        return frontfacing;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public ArrayList<String> getPreSelectedUrls() {
        return preSelectedUrls;
    }

    public Options setPreSelectedUrls(ArrayList<String> preSelectedUrls) {
        this.preSelectedUrls = preSelectedUrls == null ? new ArrayList<>() : new ArrayList<>(preSelectedUrls);
        return this;
    }

    public Mode getMode() {
        return mode;
    }

    public Options setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public String getPath() {
        return path;
    }

    public Options setPath(String path) {
        this.path = path;
        return this;
    }
}

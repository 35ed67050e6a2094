/*
 * A plain holder for one app entry, filled through its setters and read by the more-apps grid for
 * its name, image and link.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

/**
 * One entry of the server's "moreapp" list.
 */
public class AppItem {
    private String id;
    private String appName;
    /**
     * The grid passes this image address to the image loader as it is.
     */
    private String appImage;
    /**
     * Parsed into a URI and opened with a view intent when the item is tapped.
     */
    private String appLink;

    public void setId(String id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppImage() {
        return appImage;
    }

    public void setAppImage(String appImage) {
        this.appImage = appImage;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }
}

package app.config;

/**
 * Storage folders of uploaded images.
 */
public class ImageConfig {

    public static final String FEEDBACK_IMAGE_PATH = "feedback";
}

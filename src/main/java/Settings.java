/**
 * Four global boolean switches, each false until code sets it.
 */
public class Settings {
    public static boolean debugEnabled = false;
    public static boolean enabled = false;
    public static boolean flag = false;
    public static boolean active = false;
}

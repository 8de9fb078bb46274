package app.routing;

/**
 * The anti-aliasing handlers views paint with.
 */
public class AntialiasHandlers {
    /** Anti-aliasing with the desktop's font hints. */
    public static final AntialiasHandler DESKTOP = new DesktopAntialiasHandler(null);
}

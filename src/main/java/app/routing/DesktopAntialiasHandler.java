/*
 * Prepares a Graphics2D by switching on anti-aliasing and adding font rendering hints read from
 * the AWT toolkit's desktop properties. The hints for the graphics device are tried first, and the
 * general desktop hints are the fallback.
 */
package app.routing;

import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.util.Map;

/**
 * Turns on anti-aliasing and applies the desktop's font rendering hints.
 */
class DesktopAntialiasHandler implements AntialiasHandler
{
  private static final String DESKTOP_HINTS_KEY = "awt.font.desktophints";

  private DesktopAntialiasHandler()
  {
  }

  DesktopAntialiasHandler(AntialiasHandlers handlers)
  {
    this();
  }

  public String toString()
  {
    return "anti-aliasing handler desktop";
  }

  public void apply(GraphView view, Graphics2D gfx)
  {
    gfx.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    // When neither desktop property holds hints, only the anti-aliasing hint is set.
    Map fontHints = desktopHints(deviceOf(gfx));
    if (fontHints != null)
    {
      gfx.addRenderingHints(fontHints);
    }
  }

  // prefers the hints of the given device over the general desktop hints
  private static Map desktopHints(GraphicsDevice device)
  {
    Toolkit toolkit = Toolkit.getDefaultToolkit();
    if (device != null)
    {
      // The device key is the base key, a dot, and the device's ID string.
      Map hints = desktopProperty(toolkit, DESKTOP_HINTS_KEY + "." + device.getIDstring());
      if (hints != null)
      {
        return hints;
      }
    }
    return desktopProperty(toolkit, DESKTOP_HINTS_KEY);
  }

  private static Map desktopProperty(Toolkit toolkit, String propertyName)
  {
    return (Map) toolkit.getDesktopProperty(propertyName);
  }

  private static GraphicsDevice deviceOf(Graphics2D gfx)
  {
    GraphicsConfiguration config = gfx.getDeviceConfiguration();
    // Without a device configuration there is no device, so desktopHints goes straight to the
    // general key.
    return config == null ? null : config.getDevice();
  }
}

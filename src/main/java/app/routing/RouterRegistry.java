/*
 * Keeps named routing configurations. register builds a RoutingContext from a map keyed by
 * RouterHost class tokens, lookup returns one role of a named configuration by its token, and
 * apply installs a named configuration on a RouterHost. Each token is loaded by name on first use
 * and cached in a static RouterHost field, so register, lookup and createDefaultConfigs compare
 * and key by the same Class objects. The default configuration sits outside the registered map and
 * is reached only through getDefaultConfig.
 */
package app.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import B.U.*;

public final class RouterRegistry {
  /**
   * Filled with a bend handler and path calculator in the constructor but never put in configs, so
   * a configuration registered under the name DEFAULT is a different object.
   */
  private final RoutingContext defaultConfig = new RoutingContext("DEFAULT");

  /**
   * Maps names to RoutingContext; the map is raw, so values are cast on every read.
   */
  Map configs;
  /**
   * An unmodifiable live view of the keys of configs: register and unregister show up in it at
   * once, while callers of getNames cannot change it.
   */
  Set configNames;

  private RouterRegistry() {
    defaultConfig.bendHandler = new DefaultBendHandler();
    defaultConfig.pathCalculator = new EdgePathRouter();

    this.configs = new HashMap();
    this.configNames = Collections.unmodifiableSet(configs.keySet());
  }

  public Map createDefaultConfigs() {
    // A fresh map per call holding exactly the two entries register requires, so register(name,
    // createDefaultConfigs()) succeeds with every other role left null.
    Map objects = new HashMap();

    // The token is loaded only while its static field is null and is then stored there, so later
    // calls reuse the cached Class; the same pattern repeats for every token below.
    objects.put(RouterHost.bendHandlerClass != null ? RouterHost.bendHandlerClass : (RouterHost.bendHandlerClass = RouterHost.loadClass("B.U.ss")), new DefaultBendHandler());
    objects.put(RouterHost.pathCalculatorClass != null ? RouterHost.pathCalculatorClass : (RouterHost.pathCalculatorClass = RouterHost.loadClass("B.U.y8")), new EdgePathRouter());

    return objects;
  }

  public void register(String name, Map objects) {
    // A new context per call, so registering an existing name replaces the whole old configuration
    // rather than merging into it.
    RoutingContext config = new RoutingContext(name);

    // collect the routing objects by their type
    config.nodeRouter = (yo) objects.get(RouterHost.nodeRouterClass != null ? RouterHost.nodeRouterClass : (RouterHost.nodeRouterClass = RouterHost.loadClass("B.U.yo")));
    // Each role is read with its token as key and cast to its type; an absent key leaves the role
    // null, and a value of the wrong type throws ClassCastException here, before anything is
    // stored.
    config.edgeRouter = (yG) objects.get(RouterHost.edgeRouterClass != null ? RouterHost.edgeRouterClass : (RouterHost.edgeRouterClass = RouterHost.loadClass("B.U.yG")));
    config.spacer = (Xd) objects.get(RouterHost.spacerClass != null ? RouterHost.spacerClass : (RouterHost.spacerClass = RouterHost.loadClass("B.U.Xd")));
    config.tidier = (Ik) objects.get(RouterHost.tidierClass != null ? RouterHost.tidierClass : (RouterHost.tidierClass = RouterHost.loadClass("B.U.Ik")));
    config.sorter = (X3) objects.get(RouterHost.sorterClass != null ? RouterHost.sorterClass : (RouterHost.sorterClass = RouterHost.loadClass("B.U.X3")));
    config.pathCalculator = (y8) objects.get(RouterHost.pathCalculatorClass != null ? RouterHost.pathCalculatorClass : (RouterHost.pathCalculatorClass = RouterHost.loadClass("B.U.y8")));
    config.cleaner = (qM) objects.get(RouterHost.cleanerClass != null ? RouterHost.cleanerClass : (RouterHost.cleanerClass = RouterHost.loadClass("B.U.qM")));
    config.locator = (LS) objects.get(RouterHost.locatorClass != null ? RouterHost.locatorClass : (RouterHost.locatorClass = RouterHost.loadClass("B.U.LS")));
    config.placer = (PM) objects.get(RouterHost.placerClass != null ? RouterHost.placerClass : (RouterHost.placerClass = RouterHost.loadClass("B.U.PM")));
    config.marker = (AS) objects.get(RouterHost.markerClass != null ? RouterHost.markerClass : (RouterHost.markerClass = RouterHost.loadClass("B.U.AS")));
    config.bendHandler = (ss) objects.get(RouterHost.bendHandlerClass != null ? RouterHost.bendHandlerClass : (RouterHost.bendHandlerClass = RouterHost.loadClass("B.U.ss")));
    config.splitter = (UP) objects.get(RouterHost.splitterClass != null ? RouterHost.splitterClass : (RouterHost.splitterClass = RouterHost.loadClass("B.U.UP")));
    config.joiner = (B3) objects.get(RouterHost.joinerClass != null ? RouterHost.joinerClass : (RouterHost.joinerClass = RouterHost.loadClass("B.U.B3")));
    config.listener = (Aw) objects.get(RouterHost.listenerClass != null ? RouterHost.listenerClass : (RouterHost.listenerClass = RouterHost.loadClass("B.U.Aw")));
    config.fitter = (Ub) objects.get(RouterHost.fitterClass != null ? RouterHost.fitterClass : (RouterHost.fitterClass = RouterHost.loadClass("B.U.Ub")));
    config.calculator = (X5) objects.get(RouterHost.calculatorClass != null ? RouterHost.calculatorClass : (RouterHost.calculatorClass = RouterHost.loadClass("B.U.X5")));

    // Only these two roles are required; the checks run after all casts and before the put, so a
    // rejected map leaves configs unchanged.
    if (config.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }

    if (config.bendHandler == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }

    this.configs.put(name, config);
  }

  /**
   * Unknown names give null; the token is compared by identity with each cached class, and a token
   * matching no role, or a role left empty at registration, also gives null.
   */
  public Object lookup(String configName, Class routerId) {
    RoutingContext config = (RoutingContext) configs.get(configName);

    if (config == null) return null;

    if (routerId == (RouterHost.nodeRouterClass != null ? RouterHost.nodeRouterClass : (RouterHost.nodeRouterClass = RouterHost.loadClass("B.U.yo")))) return config.nodeRouter;
    if (routerId == (RouterHost.edgeRouterClass != null ? RouterHost.edgeRouterClass : (RouterHost.edgeRouterClass = RouterHost.loadClass("B.U.yG")))) return config.edgeRouter;
    if (routerId == (RouterHost.spacerClass != null ? RouterHost.spacerClass : (RouterHost.spacerClass = RouterHost.loadClass("B.U.Xd")))) return config.spacer;
    if (routerId == (RouterHost.tidierClass != null ? RouterHost.tidierClass : (RouterHost.tidierClass = RouterHost.loadClass("B.U.Ik")))) return config.tidier;
    if (routerId == (RouterHost.sorterClass != null ? RouterHost.sorterClass : (RouterHost.sorterClass = RouterHost.loadClass("B.U.X3")))) return config.sorter;
    if (routerId == (RouterHost.pathCalculatorClass != null ? RouterHost.pathCalculatorClass : (RouterHost.pathCalculatorClass = RouterHost.loadClass("B.U.y8")))) return config.pathCalculator;
    if (routerId == (RouterHost.cleanerClass != null ? RouterHost.cleanerClass : (RouterHost.cleanerClass = RouterHost.loadClass("B.U.qM")))) return config.cleaner;
    if (routerId == (RouterHost.locatorClass != null ? RouterHost.locatorClass : (RouterHost.locatorClass = RouterHost.loadClass("B.U.LS")))) return config.locator;
    if (routerId == (RouterHost.placerClass != null ? RouterHost.placerClass : (RouterHost.placerClass = RouterHost.loadClass("B.U.PM")))) return config.placer;
    if (routerId == (RouterHost.markerClass != null ? RouterHost.markerClass : (RouterHost.markerClass = RouterHost.loadClass("B.U.AS")))) return config.marker;
    if (routerId == (RouterHost.bendHandlerClass != null ? RouterHost.bendHandlerClass : (RouterHost.bendHandlerClass = RouterHost.loadClass("B.U.ss")))) return config.bendHandler;
    if (routerId == (RouterHost.splitterClass != null ? RouterHost.splitterClass : (RouterHost.splitterClass = RouterHost.loadClass("B.U.UP")))) return config.splitter;
    if (routerId == (RouterHost.joinerClass != null ? RouterHost.joinerClass : (RouterHost.joinerClass = RouterHost.loadClass("B.U.B3")))) return config.joiner;
    if (routerId == (RouterHost.listenerClass != null ? RouterHost.listenerClass : (RouterHost.listenerClass = RouterHost.loadClass("B.U.Aw")))) return config.listener;
    if (routerId == (RouterHost.fitterClass != null ? RouterHost.fitterClass : (RouterHost.fitterClass = RouterHost.loadClass("B.U.Ub")))) return config.fitter;
    if (routerId == (RouterHost.calculatorClass != null ? RouterHost.calculatorClass : (RouterHost.calculatorClass = RouterHost.loadClass("B.U.X5")))) return config.calculator;

    return null;
  }

  RoutingContext getDefaultConfig() {
    return this.defaultConfig;
  }

  public void apply(RouterHost host, String configName) {
    // Unlike lookup, an unknown name throws IllegalArgumentException here.
    RoutingContext config = (RoutingContext) configs.get(configName);

    if (config == null) {
      throw new IllegalArgumentException();
    }

    // switch the host to the configuration, notify its listener and refresh
    if (RouterHost.configOf(host) != config) {
      // Reached only when the host holds a different context, so applying its current one again
      // neither re-attaches the listener nor refreshes.
      RouterHost.setConfig(host, config);

      // The listener is read back from the host after setConfig, so it belongs to the new
      // configuration; a null listener just skips the attach.
      if (RouterHost.configOf(host).listener != null) {
        RouterHost.configOf(host).listener.attach(host);
      }

      // Runs after the attach, so any listener is in place before the host refreshes.
      host.refresh();
      if (Config.enabled) {
        throw new IllegalArgumentException();
      }
    }
  }

  public Set getNames() {
    // Returns the same view on every call, which tracks later register and unregister calls.
    return this.configNames;
  }

  public void unregister(String configName) {
    // Removing a name that was never registered does nothing, as HashMap.remove does.
    this.configs.remove(configName);
  }

  /**
   * Package-visible way in; it delegates to the private no-argument constructor for all setup.
   */
  RouterRegistry(SyntheticTag tag) {
    this();
  }
}

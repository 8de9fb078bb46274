package app.routing;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Holds named realizer configurations. The default configuration is kept apart from the map, so
 * remove() cannot affect it and getConfig() does not find it under its name.
 */
public final class RealizerRegistry {
  private final RealizerConfig defaultConfig = new RealizerConfig(
      "DEFAULT"
  );
  Map configs = new HashMap();
  /**
   * A live read-only view: names added or removed later show up in it, but it cannot change the
   * map.
   */
  Set names = Collections.unmodifiableSet(configs.keySet());
  
  RealizerRegistry() {
  }
  
  /**
   * Creates and returns a new configuration map, that can be passed to
   * {@link #register(String,Map)} to register a
   * corresponding configuration for a realizer.
   * @see #register(String,Map)
   * @see #setConfig(ConfigurableRealizer,String)
   */
  public Map newMap() {
    return new HashMap();
  }
  
  /**
   * Registers a new configuration for realizer instances.
   * Configurations are distinguished by their name.
   * If a new configuration is registered under an already existing name, then
   * the old configuration is overwritten with the new configuration settings
   * defined in <code>configuration</code>.
   * @param name the name under which the new configuration should be
   * registered.
   * @param configuration the configuration map that should be registered. A
   * new map for this purpose can be created using
   * {@link #newMap() newMap()}.
   * @see #newMap()
   * @see #setConfig(ConfigurableRealizer,String)
   */
  public void register(String name, Map configuration) {
    // A new RealizerConfig object replaces the old entry. Realizers still hold the old object
    // until setConfig() is called again for them.
    this.configs.put(name, createConfig( name, configuration));
  }
  
  /**
   * Determines a configuration aspect of an explicitly registered
   * configuration.
   * @param name the name of the the configuration to use.
   * @param key the type of the wanted configuration aspect - e.g.
   * {@link LabelProvider}.
   * @return the configuration aspect for <code>key</code>. If <code>name</code>
   * is not known or <code>key</code> is not an aspect type, <code>null</code> is returned.
   * @see #newMap()
   * @see #register(String,Map)
   * @see #setConfig(ConfigurableRealizer,String)
   */
  public Object getConfig(String name, Class key) {
    // Lookup is by exact class identity; a subtype or supertype of an aspect type yields null.
    RealizerConfig configData = (RealizerConfig)this.configs.get(name);
    if (configData == null) {
      return null;
    } else if(key == ShapePainter.class) {
      return configData.shapePainter;
    } else if(key == PointContainment.class) {
      return configData.pointContainment;
    } else if(key == LineIntersection.class) {
      return configData.lineIntersection;
    } else if(key == HandlePainter.class) {
      return configData.handlePainter;
    } else if(key == HandleHitTester.class) {
      return configData.handleHitTester;
    } else if(key == BoundsCalculator.class) {
      return configData.boundsCalculator;
    } else if(key == BoundsListener.class) {
      return configData.boundsListener;
    } else if(key == LayerPolicy.class) {
      return configData.layerPolicy;
    } else if(key == UserDataCopier.class) {
      return configData.userDataCopier;
    } else if(key == PortProvider.class) {
      return configData.portProvider;
    } else if(key == EditorProvider.class) {
      return configData.editorProvider;
    } else if(key == ui.tree.TreeConfigurator.class) {
      return configData.treeConfigurator;
    } else if(key == SizeConstraints.class) {
      return configData.sizeConstraints;
    } else if(key == ConfigInitializer.class) {
      return configData.initializer;
    } else if(key == ItemHandler.class) {
      return configData.itemHandler;
    } else if(key == LabelProvider.class) {
      return configData.labelProvider;
    } else if(key == TooltipProvider.class) {
      return configData.tooltipProvider;
    } else {
      return null;
    }
  }


  /**
   * Returns the Config for the reserved predefined default
   * name.
   * @return the predefined default configuration.
   */
  RealizerConfig getDefaultConfig() {
    return defaultConfig;
  }

  /**
   * Returns the Config corresponding to the given name,
   * throws an exception if the name does not correspond to an
   * existing configuration.
   * @return the configuration registered under the given name.
   */
  RealizerConfig requireConfig( String name) {
    // get config for given name.
    RealizerConfig config = (RealizerConfig)this.configs.get(name);
    // Unknown names fail fast instead of leaving a realizer without configuration.
    if (config == null) {
      throw new IllegalArgumentException(
          new StringBuffer().append("Given configuration for GenericNodeRealizer does not exist: \"").append(name).append("\"").toString());
    }
    return config;
  }

  /**
   * Assigns the configuration registered under the given
   * <code>configname</code> to the specified realizer and refreshes the
   * realizer if its configuration changed.
   * @param realizer the realizer instance whose configuration
   * should be changed.
   * @param configname the name of the configuration to use.
   * @throws IllegalArgumentException if no configuration is registered under
   * <code>configname</code>.
   * @see #newMap()
   * @see #register(String,Map)
   */
  public void setConfig(ConfigurableRealizer realizer, String configname) {
    RealizerConfig config = requireConfig(configname);
    // Compared by identity: reassigning the same object skips the refresh, while one registered
    // again under the same name counts as a change.
    if (realizer.config != config) {
      realizer.config = config;
      refresh(realizer);
    }
  }

  /**
   * Returns the set of all registered configuration names.
   * @return The set of all registered configuration names that can be
   * assigned to a realizer instance via the
   * {@link #setConfig(ConfigurableRealizer,String)} method.
   * @see #newMap()
   * @see #register(String,Map)
   * @see #setConfig(ConfigurableRealizer,String)
   */
  public Set getNames() {
    return this.names;
  }

  /**
   * Removes the configuration registered under the given name.
   * This method can be used to clear the effects of a previous call to
   * {@link #register(String,Map)} with the same <code>configname</code>.
   * Note that this method cannot be used to remove the
   * default configuration.
   * @param configname the name of the configuration to remove.
   * @see #newMap()
   * @see #register(String,Map)
   * @see #setConfig(ConfigurableRealizer,String)
   */
  public void remove(String configname) {
    this.configs.remove(configname);
  }
  
  static void refresh( ConfigurableRealizer realizer ) {
    // The initializer runs before invalidate() and update(), so the realizer is redrawn with the
    // state it sets.
    ConfigInitializer initializer = realizer.config.initializer;
    if (initializer != null) {
      initializer.initialize(realizer);
    }
    realizer.invalidate();
    realizer.update();
  }
  
  /**
   * The configuration is built for this realizer only and never added to the registry, so its name
   * is not listed in getNames().
   */
  static void configure(ConfigurableRealizer realizer, String name, Map configuration) {
    realizer.config = createConfig( name, configuration);
    refresh( realizer);
  }

  /**
   * Entries are read once, so later changes to the map do not reach the built configuration.
   * Missing keys leave the aspect null; a value of the wrong type throws ClassCastException.
   */
  private static RealizerConfig createConfig( String name, Map conf) {
    RealizerConfig config = new RealizerConfig(name);

    config.shapePainter = (ShapePainter) conf.get(ShapePainter.class);
    config.pointContainment = (PointContainment) conf.get(PointContainment.class);
    config.lineIntersection = (LineIntersection) conf.get(LineIntersection.class);
    config.handlePainter = (HandlePainter) conf.get(HandlePainter.class);
    config.handleHitTester = (HandleHitTester) conf.get(HandleHitTester.class);
    config.boundsCalculator = (BoundsCalculator) conf.get(BoundsCalculator.class);
    config.boundsListener = (BoundsListener) conf.get(BoundsListener.class);
    config.layerPolicy = (LayerPolicy) conf.get(LayerPolicy.class);
    config.userDataCopier = (UserDataCopier) conf.get(UserDataCopier.class);
    config.portProvider = (PortProvider) conf.get(PortProvider.class);
    config.editorProvider = (EditorProvider) conf.get(EditorProvider.class);
    config.treeConfigurator = (ui.tree.TreeConfigurator) conf.get(ui.tree.TreeConfigurator.class);
    config.sizeConstraints = (SizeConstraints) conf.get(SizeConstraints.class);
    config.initializer = (ConfigInitializer) conf.get(ConfigInitializer.class);
    config.itemHandler = (ItemHandler) conf.get(ItemHandler.class);
    config.labelProvider = (LabelProvider) conf.get(LabelProvider.class);
    config.tooltipProvider = (TooltipProvider) conf.get(TooltipProvider.class);

    return config;
  }
}

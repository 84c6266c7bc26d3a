/*
 * Collects per-plugin configuration callbacks keyed by plugin.getKey() and one shared installer
 * chain, building each chain by wrapping the previous callback in a ComposedInstaller so earlier
 * callbacks run first.
 */
package app.plugin.config;

import app.build.GeneratedComponent;

import app.plugin.ModulePlugin;

import app.store.ConfigHandler;

import dg.l_2;

import eg.i_2;

import java.util.LinkedHashMap;

import java.util.Map;

import mf.h_2;

public final class ModuleRegistry {
    public boolean isFrozen;
    public final LinkedHashMap factories = new LinkedHashMap<>();
    public final LinkedHashMap configs = new LinkedHashMap<>();
    public final LinkedHashMap overrides = new LinkedHashMap<>();
    public i_2 installer = StandardInstaller.NO_OP_CONFIG;
    public final boolean isDebug = GeneratedComponent.isDebug;
    public boolean isVisible = true;
    public boolean isEnabled = true;

    public final void addInstaller(l_2 extra) {
        i_2 current = this.installer;
        this.installer = new ComposedInstaller((l_2) current, extra, 0);
    }

    public final void register(ModulePlugin plugin, l_2 configure) {
        h_2.h(configure, "configure");
        LinkedHashMap map = this.configs;
        l_2 previous = (l_2) map.get(plugin.getKey());
        // Registering c1 and then c2 under one key gives ComposedInstaller(ComposedInstaller(null,
        // c1, 1), c2, 1), which runs c1 then c2; the first registration finds no previous entry,
        // which variant 1 allows.
        map.put(plugin.getKey(), new ComposedInstaller(previous, configure, 1));
        Map map2 = this.factories;
        // Only the first registration for a key creates its ConfigHandler; later ones keep it.
        if (!map2.containsKey(plugin.getKey())) {
            map2.put(plugin.getKey(), new ConfigHandler(plugin, 9));
        }
    }
}

// Stand-in for Fabric Loader's marker of classes that exist in one environment only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}

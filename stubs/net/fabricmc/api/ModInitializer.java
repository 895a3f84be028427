// Stand-in for Fabric Loader's common entrypoint, which the loader calls at start-up.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}

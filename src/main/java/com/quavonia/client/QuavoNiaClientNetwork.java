package com.quavonia.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Has no members, so nothing in this class needs client-side registration.
 */
@Environment(EnvType.CLIENT)
public class QuavoNiaClientNetwork {

    // Client networking is handled directly via ClientPlayNetworking in QuavoNiaScreen.
}

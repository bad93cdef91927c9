/*
 * Client-only entry point for the same mod id, loaded only on the physical client. It registers a
 * config screen factory, so the mod list can open NeoForge's generated screen for the registered
 * config.
 */
package com.pelrero.maikesglowflowermod;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = MaikesGlowflower.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = MaikesGlowflower.MODID, value = Dist.CLIENT)
public class MaikesGlowflowerClient {
    public MaikesGlowflowerClient(ModContainer container) {
        // ConfigurationScreen::new builds the screen from the mod container and the parent screen.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
    }
}

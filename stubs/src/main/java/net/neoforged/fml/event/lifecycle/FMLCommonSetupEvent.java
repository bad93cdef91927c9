// Stands in for FMLCommonSetupEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.*;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    public final List<Runnable> queuedWork = new ArrayList<>();

    /**
     * The task is only stored and nothing is returned, unlike NeoForge, which returns a
     * CompletableFuture and runs the task later.
     */
    public void enqueueWork(Runnable work) {
        queuedWork.add(work);
    }
}

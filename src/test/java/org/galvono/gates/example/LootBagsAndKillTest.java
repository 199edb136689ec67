package org.galvono.gates.example;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import org.galvono.gates.registry.ModItems;
import org.junit.jupiter.api.Test;

/** Opening treasure bags from the held stack, and the host's kill verb. */
class LootBagsAndKillTest extends ConsoleHarness {
    @Test
    void usingABagOpensOneAndSneakingOpensTheStack() {
        String once = run("hold gates:loot_bag 2", "useitem", "inventory");
        assertTrue(once.contains("[actionbar] Opened 1 bag"), once);
        assertEquals(1, host.player.m_21205_().m_41613_(), once);
        assertTrue(once.contains("[inventory] 0: 1 x Treasure Bag"), once);
        assertTrue(once.lines().filter(l -> l.startsWith("[inventory]")).count() > 1, once);

        String all = run("sneak on", "hold gates:loot_bag 3", "useitem", "sneak off");
        assertTrue(all.contains("[actionbar] Opened 3 bags"), all);
        assertTrue(host.player.m_21205_().m_41619_() || !host.player.m_21205_().m_150930_(ModItems.LOOT_BAG.get()), all);
    }

    @Test
    void killSlaysEveryMobWithItsDeathEvent() {
        Level level = host.player.m_9236_();
        Zombie zombie = EntityType.f_20501_.m_20615_(level);
        zombie.m_6027_(3, 64, 3);
        level.m_7967_(zombie);
        int[] deaths = {0};
        MinecraftForge.EVENT_BUS.addListener((LivingDeathEvent e) -> { if (e.getEntity() == zombie) deaths[0]++; });
        String printed = run("kill", "tick 1");
        assertTrue(printed.contains("[kill] 1 entities"), printed);
        assertEquals(1, deaths[0]);
        assertTrue(zombie.m_213877_() && zombie.m_21224_());
        assertTrue(host.player.m_6084_());
    }
}

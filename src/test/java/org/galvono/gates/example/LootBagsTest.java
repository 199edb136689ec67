/*
 * Holds stacks of treasure bags and uses them. A plain use opens one of two bags and leaves the
 * other in hand with its loot added to the inventory, while a sneaking use opens all three bags of
 * a stack.
 */
package org.galvono.gates.example;

import static org.junit.jupiter.api.Assertions.*;

import org.galvono.gates.registry.ModItems;
import org.junit.jupiter.api.Test;

/** Opening treasure bags from the held stack. */
class LootBagsTest extends ConsoleHarness {
    @Test
    void usingABagOpensOneAndSneakingOpensTheStack() {
        String once = run("hold gates:loot_bag 2", "useitem", "inventory");
        assertTrue(once.contains("[actionbar] Opened 1 bag"), once);
        assertEquals(1, host.player.m_21205_().m_41613_(), once);
        assertTrue(once.contains("[inventory] 0: 1 x Treasure Bag"), once);
        // More than one inventory line shows loot landed beside the remaining bag.
        assertTrue(once.lines().filter(l -> l.startsWith("[inventory]")).count() > 1, once);

        String all = run("sneak on", "hold gates:loot_bag 3", "useitem", "sneak off");
        assertTrue(all.contains("[actionbar] Opened 3 bags"), all);
        // Once the whole stack is opened the hand is empty or holds something other than a bag.
        assertTrue(host.player.m_21205_().m_41619_() || !host.player.m_21205_().m_150930_(ModItems.LOOT_BAG.get()), all);
    }
}

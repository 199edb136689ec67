// Stand-in for Minecraft's net.minecraft.client.player.LocalPlayer: the client's player, a live mirror of the server player (game mode, permission, position, sneaking, inventory).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Each override reads the server player at the moment of the call, unlike Minecraft's client
 * player, which holds its own state updated from packets.
 */
public class LocalPlayer extends Player {
    private final Player server;
    public final ClientPacketListener f_108617_ = new ClientPacketListener();

    public LocalPlayer(ClientLevel level, Player server) {
        super(level, server.m_20183_(), 0, server.m_36316_());
        this.server = server;
    }

    public boolean m_36337_() { return m_7500_() && m_20310_(2); }
    @Override public boolean m_7500_() { return server.m_7500_(); }
    @Override public boolean m_5833_() { return server.m_5833_(); }
    @Override public int m_8088_() { return server.m_8088_(); }
    @Override public boolean m_6144_() { return server.m_6144_(); }
    @Override public Vec3 m_20182_() { return server.m_20182_(); }
    @Override public BlockPos m_20183_() { return server.m_20183_(); }
    @Override public double m_20185_() { return server.m_20185_(); }
    @Override public double m_20186_() { return server.m_20186_(); }
    @Override public double m_20189_() { return server.m_20189_(); }
    @Override public double m_20188_() { return server.m_20188_(); }
    @Override public double m_20275_(double x, double y, double z) { return server.m_20275_(x, y, z); }
    @Override public Inventory m_150109_() { return server.m_150109_(); }
    @Override public ItemStack m_6844_(EquipmentSlot slot) { return server.m_6844_(slot); }
}

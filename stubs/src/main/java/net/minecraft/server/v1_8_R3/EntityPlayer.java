// Stand-in for the Minecraft server's player entity: the handle behind CraftPlayer, with the latency that /ping reads.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {

	public int ping;
}

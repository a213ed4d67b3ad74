// Stand-in for Bukkit's BlockState: a snapshot of a block; a sign's is a Sign.
package org.bukkit.block;

public class BlockState {
}

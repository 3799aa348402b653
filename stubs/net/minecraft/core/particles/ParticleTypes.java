// Stand-in of Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public enum ParticleTypes { f_123747_, f_123760_, f_123745_, f_123810_, f_175830_ }

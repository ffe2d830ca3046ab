// Stand-in for Minecraft's BlockPos (host class): equal by x, y and z.
package net.minecraft;

public record class_2338(int x, int y, int z) {
	public class_2338 method_10086(int up) {
		return new class_2338(this.x, this.y + up, this.z);
	}

	public class_2338 method_10069(int dx, int dy, int dz) {
		return new class_2338(this.x + dx, this.y + dy, this.z + dz);
	}
}

// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.K1: the type-constructor marker behind App and RecordCodecBuilder.Mu.
package com.mojang.datafixers.kinds;

public interface K1 {
}

// Stand-in for DataFixerUpper's com.mojang.datafixers.kinds.App: the boxed "F applied to A" that RecordCodecBuilder implements.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {
}

// Stand-in for Mojang's com.mojang.authlib.GameProfile: the members the Gates mod calls, declared; behaviour comes with the jobs that need it.
package com.mojang.authlib;

import java.util.UUID;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

public class GameProfile {
    public GameProfile(UUID a0, String a1) {}
    protected GameProfile() {}
}

// Stand-in for Minecraft's net.minecraft.server.packs.resources.Resource: one file of a pack, opened on demand.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Only the stream opener is kept; vanilla's resource also knows its source pack and metadata.
 */
public class Resource {
    public interface IoSupplier<T> { T get() throws IOException; }

    private final IoSupplier<InputStream> stream;

    public Resource(IoSupplier<InputStream> stream) { this.stream = stream; }

    public InputStream m_215507_() throws IOException { return stream.get(); }

    public BufferedReader m_215508_() throws IOException { return new BufferedReader(new InputStreamReader(m_215507_(), StandardCharsets.UTF_8)); }
}

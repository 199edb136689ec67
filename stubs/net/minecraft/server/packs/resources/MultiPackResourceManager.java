// Stand-in for Minecraft's net.minecraft.server.packs.resources.MultiPackResourceManager: one pack type ("data" or "assets") read from the classpath, folders and jars alike.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;

public class MultiPackResourceManager implements ResourceManager {
    private final String root;
    private final ClassLoader loader;

    public MultiPackResourceManager(String root, ClassLoader loader) {
        this.root = root;
        this.loader = loader;
    }

    @Override
    public Optional<Resource> m_213713_(ResourceLocation location) {
        // The first match in classloader order is returned; vanilla returns the file from the
        // highest-priority pack that has it.
        URL url = loader.getResource(root + "/" + location.m_135827_() + "/" + location.m_135815_());
        return url == null ? Optional.empty() : Optional.of(new Resource(url::openStream));
    }

    @Override
    public Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> out = new TreeMap<>();
        try {
            for (URL url : Collections.list(loader.getResources(root))) {
                if (url.getProtocol().equals("jar")) {
                    JarURLConnection jar = (JarURLConnection) url.openConnection();
                    for (JarEntry e : Collections.list(jar.getJarFile().entries())) {
                        if (!e.isDirectory() && e.getName().startsWith(root + "/")) add(out, e.getName().substring(root.length() + 1), folder, filter);
                    }
                } else {
                    Path base = Path.of(url.toURI());
                    try (Stream<Path> files = Files.walk(base)) {
                        files.filter(Files::isRegularFile).forEach(p -> add(out, base.relativize(p).toString().replace('\\', '/'), folder, filter));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private void add(Map<ResourceLocation, Resource> out, String relative, String folder, Predicate<ResourceLocation> filter) {
        int slash = relative.indexOf('/');
        if (slash < 0 || !relative.startsWith(folder + "/", slash + 1)) return;
        ResourceLocation id = ResourceLocation.m_135820_(relative.substring(0, slash) + ":" + relative.substring(slash + 1));
        if (id != null && filter.test(id) && !out.containsKey(id)) m_213713_(id).ifPresent(r -> out.put(id, r));
    }
}

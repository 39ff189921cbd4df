/*
 * Runs the default jetifier configuration over the jar named by the first argument. The result
 * goes to a sibling ".jetified" file, which is then moved over the input, so the original path
 * ends up holding the rewritten jar.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/** Rewrites one jar compiled against android.support to androidx, in place (build/prepare.sh). */
public class Jetify {
    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        File out = new File(jar.getPath() + ".jetified");
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        processor.transform2(Collections.singleton(new FileMapping(jar, out)), true, false);
        // REPLACE_EXISTING is required because the input jar still exists at this point; without
        // it the move would throw instead of overwriting.
        Files.move(out.toPath(), jar.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}

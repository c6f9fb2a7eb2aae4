// Build helper, run by android-res.sh:
//   Jet IN OUT [IN OUT ...]         moves libraries built against android.support.v4 (Glide 3, ARouter, hellocharts) to
//                                   androidx with the Jetifier processor.
//   Jet --register CLASSES NAME...  does what ARouter's auto-register build plugin does: LogisticsCenter.loadRouterMap()
//                                   registers the named route classes, since ARouter's own class scan needs dex files.
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class Jet {
    public static void main(String[] a) throws Exception {
        if (a.length > 0 && a[0].equals("--register")) {
            register(Path.of(a[1], "com/alibaba/android/arouter/core/LogisticsCenter.class"), a);
            return;
        }
        Config cfg = ConfigParser.INSTANCE.loadDefaultConfig();
        Processor p = Processor.Companion.createProcessor3(cfg, false, false, true, false, true, null);
        Set<FileMapping> m = new HashSet<>();
        for (int i = 0; i + 1 < a.length; i += 2) m.add(new FileMapping(new File(a[i]), new File(a[i + 1])));
        p.transform2(m, true, false);
    }

    private static void register(Path logisticsCenter, String[] names) throws Exception {
        ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        new ClassReader(Files.readAllBytes(logisticsCenter)).accept(new ClassVisitor(Opcodes.ASM8, w) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!name.equals("loadRouterMap")) return mv;
                mv.visitCode();
                mv.visitInsn(Opcodes.ICONST_0);
                mv.visitFieldInsn(Opcodes.PUTSTATIC, "com/alibaba/android/arouter/core/LogisticsCenter", "registerByPlugin", "Z");
                for (int i = 2; i < names.length; i++) {
                    mv.visitLdcInsn(names[i]);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter", "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                return null;   // the original body is dropped
            }
        }, 0);
        Files.write(logisticsCenter, w.toByteArray());
    }
}

package dralalio.launcher.backend.analytics.singular.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/** The app and system that a request comes from: both values are required. */
public final class SingularRequestContext {
    public static final Companion Companion = new Companion();
    public final String appVersion;
    public final String osVersion;

    public SingularRequestContext(int seenMask, String appVersion, String osVersion) {
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.appVersion = appVersion;
        this.osVersion = osVersion;
    }

    public SingularRequestContext(String appVersion, String osVersion) {
        this.appVersion = appVersion;
        this.osVersion = osVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingularRequestContext)) {
            return false;
        }
        SingularRequestContext other = (SingularRequestContext) o;
        return Intrinsics.areEqual(appVersion, other.appVersion) && Intrinsics.areEqual(osVersion, other.osVersion);
    }

    @Override
    public final int hashCode() {
        return appVersion.hashCode() * 31 + osVersion.hashCode();
    }

    @Override
    public final String toString() {
        return "SingularRequestContext(appVersion=" + appVersion + ", osVersion=" + osVersion + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor(
                    "dralalio.launcher.backend.analytics.singular.model.SingularRequestContext", INSTANCE, 2);
            generated.addElement("app_version", false);
            generated.addElement("os_version", false);
            descriptor = generated;
        }

        private $serializer() {}

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final SingularRequestContext deserialize(Decoder decoder) {
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String appVersion = null;
            String osVersion = null;
            int seenMask = 0;
            while (true) {
                int index = input.decodeElementIndex(descriptor);
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    appVersion = input.decodeStringElement(descriptor, 0);
                    seenMask |= 1;
                } else if (index == 1) {
                    osVersion = input.decodeStringElement(descriptor, 1);
                    seenMask |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor);
            return new SingularRequestContext(seenMask, appVersion, osVersion);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            SingularRequestContext value = (SingularRequestContext) o;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.appVersion);
            output.encodeStringElement(descriptor, 1, value.osVersion);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}

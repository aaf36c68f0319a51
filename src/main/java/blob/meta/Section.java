package blob.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// the name a service is kept under
@Retention(RetentionPolicy.RUNTIME)
public @interface Section {
	String name();
}

package blob.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// the name a service is known by
@Retention(RetentionPolicy.RUNTIME)
public @interface Named {
	String name();
}

package blob.groups;

import blob.param.Parameter;

import java.util.List;

// what gives a layout group its parameters
public interface GroupHost {
	List<? extends Parameter> groupParameters();
}

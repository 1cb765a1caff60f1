// Stand-in for the native engine "moob", which is not here: no game logic. Each native that the
// app reads a request from gives the next answer queued for it (0 or false when none is), and
// every other native records its call with its arguments, in order.
package moob;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Engine {
	private static final Map<String, Deque<Object>> answers = new HashMap<String, Deque<Object>>();
	public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	/** Queues the next answer of a request native, such as answer("nativeVoidCall", 1). */
	public static synchronized void answer(String nativeName, Object value) {
		if (!answers.containsKey(nativeName)) {
			answers.put(nativeName, new ArrayDeque<Object>());
		}
		answers.get(nativeName).add(value);
	}

	static synchronized Object next(String nativeName, Object none) {
		Deque<Object> queued = answers.get(nativeName);
		return queued == null || queued.isEmpty() ? none : queued.poll();
	}

	static int nextInt(String nativeName) {
		return (Integer) next(nativeName, 0);
	}

	static void record(String nativeName, Object... args) {
		calls.add(nativeName + Arrays.asList(args));
	}
}

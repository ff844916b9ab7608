// Stand-in for kotlin.coroutines.Continuation: the suspended caller a coroutine resumes.
package w8;

public interface Continuation<T> {
}

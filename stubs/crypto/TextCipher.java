// Stand-in for the decoder of the app's hidden strings: no working decoder is written, so it decodes nothing.
package crypto;

public final class TextCipher {

	/**
	 * Returns text unchanged (null stays null); the key is not used.
	 */
	public static String decrypt(String key, String text) {
		return text;
	}
}

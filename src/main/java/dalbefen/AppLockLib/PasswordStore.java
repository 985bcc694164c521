package dalbefen.AppLockLib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.FileObserver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PasswordStore {
	public static final int LOCKOUT_ATTEMPT_LIMIT = 20;
	public static final int MAX_RETRIES = 3;
	public static final int MIN_PASSWORD_LENGTH = 4;
	private static final String gestureKey = "gesture.key";
	private static final String passwordKey = "password.key";
	private static final String PASSWORD_SALT_KEY = "lockscreen.password_salt";
	public static final String PASSWORD_TYPE_KEY = "lockscreen.password_type";
	public static final int WRONG_ATTEMPT_LIMIT = 5;
	public static final long LOCKOUT_DURATION_MS = 30000L;
	public static final long SECOND_MS = 1000L;
	
	public static final int TYPE_PATTERN = 65536;
	public static final int TYPE_NUMERIC = 131072;
	public static final int TYPE_ALPHA = 262144;
	public static final int TYPE_MIXED = 327680;	
	public static final int TYPE_NONE = 0;
	/** Watching our key files so that we can track if the user has a lock
	 * pattern set or not. */
	static final AtomicBoolean gestureKeyPresent = new AtomicBoolean(false);
	/** Watching our key files so that we can track if the user has a lock 
	 * password set or not.*/ 
	static final AtomicBoolean passwordKeyPresent = new AtomicBoolean(false);
	private final Context context;
	private SharedPreferences.Editor editor;
	static String gestureKeyPath;
	private SharedPreferences prefs;
	static String passwordKeyPath;
	private static FileObserver keyObserver;

    public PasswordStore(Context context) {
        this.context = context;
        if (gestureKeyPath == null) {
            String fileDirectory = this.context.getFilesDir().getAbsolutePath();
            gestureKeyPath = fileDirectory + "/" + gestureKey;
            passwordKeyPath = fileDirectory + "/" + passwordKey;
            gestureKeyPresent.set(new File(gestureKeyPath).length() > 0);
            passwordKeyPresent.set(new File(passwordKeyPath).length() > 0);
            keyObserver = new KeyFileObserver(this, fileDirectory); 
            keyObserver.startWatching();
        }
        prefs = PreferenceStore.getPreferences(context);
        editor = prefs.edit();
    }

	public PasswordStore(Context context, SharedPreferences prefs) {
        this.context = context;
        if (gestureKeyPath == null) {
            String fileDirectory = this.context.getFilesDir().getAbsolutePath();
            gestureKeyPath = fileDirectory + "/" + gestureKey;
            passwordKeyPath = fileDirectory + "/" + passwordKey;
            gestureKeyPresent.set(new File(gestureKeyPath).length() > 0);
            passwordKeyPresent.set(new File(passwordKeyPath).length() > 0);
            keyObserver = new PrefsKeyFileObserver(this, fileDirectory); 
            keyObserver.startWatching();
        }
        this.prefs = prefs;
        editor = this.prefs.edit();
    }

    public static int getEnabledValue() {
        return 1;
    }

    public static int getDisabledValue() {
        return 0;
    }

	/**
	 * Clears the stored pattern key file.
	 */
    private static void clearPattern() {
        patternHash(null);
        try {
            RandomAccessFile raf = new RandomAccessFile(gestureKeyPath, "rw");
            // Clear it
            raf.setLength(0);
            raf.close();
            gestureKeyPresent.set(false);
        } catch (FileNotFoundException fnfe) {
            // Cant do much without the file
        } catch (IOException ioe) {
            // Cant do much without the file
        }
    }

    /**
     * Saves a pattern as the lock: its hash goes to gesture.key and any password is cleared.
     */
    public void savePattern(List<PatternCell> pattern) {
        savePassword(null);
        byte[] hash = patternHash(pattern);
        try {
            RandomAccessFile raf = new RandomAccessFile(gestureKeyPath, "rw");
            raf.setLength(0);
            raf.write(hash, 0, hash.length);
            raf.close();
            gestureKeyPresent.set(true);
            editor.putLong(PASSWORD_TYPE_KEY, TYPE_PATTERN);
            editor.putBoolean("lock_pattern_autolock", true);
            editor.apply();
        } catch (IOException ioe) {
            // Cant do much without the file
        }
    }
    
    public boolean checkPassword(String password) {
        try {
            // Read all the bytes from the file
            RandomAccessFile raf = new RandomAccessFile(passwordKeyPath, "r");
            byte[] stored = new byte[(int) raf.length()];
            int got = raf.read(stored, 0, stored.length);
            raf.close();
            if (got <= 0) {
                return true;
            }
            // Compare the hash from memory to the hash from the file
            return Arrays.equals(stored, passwordHash(password));
        } catch (FileNotFoundException fnfe) {
            // Likewise, if we can't find the file let them in?
            return true;
        } catch (IOException ioe) {
            // Likewise, if we can't find the file let them in?
            return true;
        }
    }
    
    public void savePassword(String password) {
        byte[] hash = passwordHash(password);
        try {
            RandomAccessFile raf = new RandomAccessFile(passwordKeyPath, "rw");
            if (password == null) {
                // Clear it
                raf.setLength(0);
            } else {
                raf.write(hash, 0, hash.length);
            }
            raf.close();
            passwordKeyPresent.set(password != null);
            if (password != null) {
                int property = computePasswordType(password);
                editor.putLong(PASSWORD_TYPE_KEY, property);
                editor.apply();
            }
        } catch (FileNotFoundException fnfe) {
            // Cant do much without the file
        } catch (IOException ioe) {
            // Cant do much without the file
        }
    }
    
    public void clear()
    {
    	savePassword(null);
        disableInsecureKeyguard();
        clearPattern();
        editor.putLong(PasswordStore.PASSWORD_TYPE_KEY, TYPE_PATTERN);
        editor.apply();
    }

    private static int computePasswordType(String password) {
        int len = password.length();
        int digits = 0;
        int alpha = 0;
        for (int i = 0; i < len; i++) {
            if (Character.isDigit(password.charAt(i))) {
                digits++;
            } else {
                alpha++;
            }
        }
        if (alpha > 0 && digits > 0) {
            return PasswordStore.TYPE_MIXED;
        } else if (alpha > 0) {
            return PasswordStore.TYPE_ALPHA;
        } else if (digits > 0) {
            return PasswordStore.TYPE_NUMERIC;
        } else {
            return PasswordStore.TYPE_NONE;
        }
    }

    private static boolean hasPattern() {
        return gestureKeyPresent.get();
    }

    private static boolean hasPassword() {
        return passwordKeyPresent.get();
    }

	private int getKeyguardStoredPasswordQuality() {
    	int currentPropType = TYPE_NONE;
		switch (getPasswordType()) {
		case PasswordStore.TYPE_PATTERN:
			if (isPatternEnabled()) {
				currentPropType = TYPE_PATTERN;
			}
			break;
		case PasswordStore.TYPE_NUMERIC:
			if (isPasswordEnabled()) {
				currentPropType = TYPE_NUMERIC;
			}
			break;
		case PasswordStore.TYPE_ALPHA:
			if (isPasswordEnabled()) {
				currentPropType = TYPE_ALPHA;
			}
			break;
		case PasswordStore.TYPE_MIXED:
			if (isPasswordEnabled()) {
				currentPropType = TYPE_MIXED;
			}
			break;
		case TYPE_NONE:
		default:
			break;
		}
    	return currentPropType;
	}

    public int getPasswordType() {
        return (int) prefs.getLong(PASSWORD_TYPE_KEY, TYPE_PATTERN);
    }

    private boolean isPasswordEnabled() {
        long passType = prefs.getLong(PASSWORD_TYPE_KEY, 0);
        return passwordKeyPresent.get()
                    && ((passType == TYPE_ALPHA)
                    || (passType == TYPE_NUMERIC)
                    || (passType == TYPE_MIXED));
    }

    private boolean isPatternEnabled() {
        return prefs.getBoolean("lock_pattern_autolock", false)
                && prefs.getLong(PASSWORD_TYPE_KEY, TYPE_PATTERN) == TYPE_PATTERN;
    }

	private void disableInsecureKeyguard() {
        editor.putBoolean("lock_pattern_autolock", false);
        editor.apply();
    }
    
    private byte[] passwordHash(String password) {
    	if (password != null) {
            try {
                // Compute the hash
                byte[] saltedPassword =
                    (password + getSalt()).getBytes();
                byte[] sha1 = MessageDigest.getInstance("SHA-1")
                        .digest(saltedPassword);
                byte[] md5 = MessageDigest.getInstance("MD5")
                        .digest(saltedPassword);
                saltedPassword =
                    (toHex(sha1) + toHex(md5)).getBytes();
                return saltedPassword;
            } catch (NoSuchAlgorithmException e) {
            }
        }
        return null;
    }
    
	private String getSalt() {
        long salt = prefs.getLong(PASSWORD_SALT_KEY, 0);
        if (salt == 0) {
            try {
                salt = SecureRandom.getInstance("SHA1PRNG").nextLong();
                editor.putLong(PASSWORD_SALT_KEY, salt);
                editor.apply();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException("Couldn't get SecureRandom number", e);
            }
        }
        return Long.toHexString(salt);
    }

	/**
     * Compute the sha1 hash of the pattern.
     * @param pattern The pattern.
     * @return The hash, or null if the pattern is null.
     */
    private static byte[] patternHash(List<PatternCell> pattern) {
        if (pattern == null) return null;
        final int patternSize = pattern.size();
        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            PatternCell cell = pattern.get(i);
            res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        try {
            return MessageDigest.getInstance("SHA-1").digest(res);
        } catch (NoSuchAlgorithmException nsa) {
            return res;
        }
    }

	/**
     * Serialize a pattern.
     * @param pattern The pattern.
     * @return The pattern in string form.
     */
    public static String serialize(List<PatternCell> pattern) {
        if (pattern == null) {
            return "";
        }
        final int patternSize = pattern.size();
        byte[] res = new byte[patternSize];
        for (int i = 0; i < patternSize; i++) {
            PatternCell cell = pattern.get(i);
            res[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
        }
        return new String(res);
    }

	/**
     * Check to see if a pattern matches the saved pattern.  If no pattern exists,
     * always returns true.
     * @param pattern The pattern to check.
     * @return Whether the pattern matches the stored one.
     */
	public static boolean checkPattern(List<PatternCell> pattern) {
        try {
            // Read all the bytes from the file
            RandomAccessFile raf = new RandomAccessFile(gestureKeyPath, "r");
            byte[] stored = new byte[(int) raf.length()];
            int got = raf.read(stored, 0, stored.length);
            raf.close();
            if (got <= 0) {
                return true;
            }
            // Compare the hash from memory to the hash from the file
            return Arrays.equals(stored, patternHash(pattern));

        } catch (FileNotFoundException fnfe) {
            // Likewise, if we can't find it, no pattern.
            return true;
        } catch (IOException ioe) {
            // Likewise, if we can't find it, no pattern.
            return true;
        }
    }

    /**
     * Unserialize a pattern string.
     * @param string The pattern serialized with {@link #serialize}
     * @return The pattern.
     */
    public static List<PatternCell> deserialize(String string) {
        List<PatternCell> result = new ArrayList<PatternCell>();
        final byte[] bytes = string.getBytes();
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            result.add(PatternCell.of(b / 3, b % 3));
        }
        return result;
    }

	private boolean isVisiblePatternEnabled() {
        return prefs.getBoolean("visible_pattern", true);
    }

	/**
     * Converts bytes to an upper-case hex string.
     * @param hashedBytes The bytes to convert.
     * @return The hex string.
     */
	private static String toHex(byte[] hashedBytes) {
        String val = "";
        for (int i = 0; i < hashedBytes.length; i++) {
            val +=  "0123456789ABCDEF".charAt((hashedBytes[i] >> 4) & 0x0f);
            val +=  "0123456789ABCDEF".charAt(hashedBytes[i] & 0x0f);
        }
        return val;
	}

    public boolean isHapticEnabled() {
        return prefs.getBoolean("haptic", false);
    }

    /** Whether a pattern or a password lock is currently set. */
    public boolean isSecure() {
        long type = getPasswordType();
        boolean isPassword = type == TYPE_NUMERIC || type == TYPE_ALPHA || type == TYPE_MIXED;
        return type == TYPE_PATTERN && isPatternEnabled() && gestureKeyPresent.get()
                || isPassword && passwordKeyPresent.get();
    }
}

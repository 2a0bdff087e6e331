package com.talradex.io;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import decoding.StringDecoder;

import support.IoUtils;
import support.LogHelper;
import support.StringCipher;
import support.ThreadChecks;

public class PersistenceProvider {
   public static int divisorTwo;
   public static int unitOffset;
   public static int stateValue;
   public static int residueTarget;
   private static String TAG;
   private final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock(false);
   private final Lock readLock;
   private final Lock writeLock;
   private final Context context;

   static {
      try {
         TAG = "";
         divisorTwo = 2;
         unitOffset = 1;
         stateValue = 42;
         if (stateValue * (unitOffset + stateValue) % divisorTwo != 0) {
            stateValue = 17;
            residueTarget = 11;
         }

         // The decoder method is resolved by its decoded name and invoked reflectively.
         Method method = StringCipher.class.getMethod(StringDecoder.decodeTwoKey("", '\u00d5', '\u0002'),
               String.class, char.class, char.class);
         try {
            TAG = (String) method.invoke(null, TAG, '0', '\u0005');
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }

         if (stateValue * (unitOffset + stateValue) % divisorTwo != 0) {
            stateValue = constantTwentyEight();
            residueTarget = constantTwentyEight();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public PersistenceProvider(Context context) {
      this.context = context;
      this.readLock = this.readWriteLock.readLock();
      this.writeLock = this.readWriteLock.writeLock();
   }

   public static int constantOne() {
      return 1;
   }

   public static int constantZero() {
      return 0;
   }

   public static int constantTwentyEight() {
      return 28;
   }

   public static int constantTwo() {
      return 2;
   }

   private File getPersistenceFD(String name) {
      File file;
      if (Build.VERSION.SDK_INT >= 21) {
         file = new File(this.context.getNoBackupFilesDir(), name);
      } else {
         int value = constantTwentyEight();
         if (value * (unitOffset + value) % divisorTwo != 0) {
            stateValue = constantTwentyEight();
            residueTarget = constantTwentyEight();
         }

         if ((unitOffset + stateValue) * stateValue % divisorTwo != residueTarget) {
            stateValue = 8;
            residueTarget = 74;
         }

         file = this.context.getFileStreamPath(name);
      }

      return file;
   }

   public void deletePersistedConfig() {
      File configFile = this.getConfigFD();
      while (true) {
         // Always throws; the handler performs the deletion.
         try {
            ((String) null).length();
         } catch (Exception e) {
            stateValue = 63;
            if (configFile != null) {
               configFile.delete();
            }
            return;
         }

         if (stateValue * (unitOffset + stateValue) % divisorTwo != 0) {
            stateValue = constantTwentyEight();
            residueTarget = 34;
         }
      }
   }

   public File getConfigFD() {
      try {
         if ((unitOffset + stateValue) * stateValue % divisorTwo != residueTarget) {
            stateValue = 37;
            residueTarget = 82;
         }

         if ((stateValue + unitOffset) * stateValue % divisorTwo != constantZero()) {
            stateValue = constantTwentyEight();
            residueTarget = constantTwentyEight();
         }

         Method method = StringCipher.class.getMethod(StringDecoder.decodeTwoKey("", 'V', '\u0001'),
               String.class, char.class, char.class);
         String name;
         try {
            name = (String) method.invoke(null, "", '{', '\u0002');
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         return this.getPersistenceFD(name);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public Object getDataFromPersistence(File file) throws Throwable {
      ThreadChecks.assertNotOnMainThread();
      this.readLock.lock();
      ObjectInputStream objectStream = null;
      FileInputStream fileStream = null;
      try {
         if (!file.exists()) {
            return null;
         }

         fileStream = new FileInputStream(file);
         objectStream = new ObjectInputStream(fileStream);
         return objectStream.readObject();
      } catch (Exception e) {
         if ((unitOffset + stateValue) * stateValue % divisorTwo != constantZero()) {
            stateValue = 44;
            unitOffset = 57;
         }

         Method tagMethod = StringCipher.class.getMethod(StringDecoder.decodeTwoKey("", '\u00cf', '\u0003'),
               String.class, char.class, char.class, char.class);
         String tag;
         try {
            tag = (String) tagMethod.invoke(null, "", '\u00a4', '-', '\u0003');
         } catch (InvocationTargetException ite) {
            throw ite.getCause();
         }

         Method messageMethod = StringCipher.class.getMethod(StringDecoder.decodeThreeKey("", '\u00ab', 'f', '\u0003'),
               String.class, char.class, char.class, char.class);
         String message;
         try {
            message = (String) messageMethod.invoke(null, "", '\u00ac', '\u00a6', '\u0001');
         } catch (InvocationTargetException ite) {
            throw ite.getCause();
         }

         LogHelper.logError(tag, message);

         Method traceTagMethod = StringCipher.class.getMethod(StringDecoder.decodeTwoKey("", '\u0085', '\u0004'),
               String.class, char.class, char.class, char.class);
         String traceTag;
         try {
            traceTag = (String) traceTagMethod.invoke(null, "", '\u00e6', '\u00fe', '\0');
         } catch (InvocationTargetException ite) {
            throw ite.getCause();
         }

         StringBuilder builder = new StringBuilder();
         Method prefixMethod = StringCipher.class.getMethod(StringDecoder.decodeThreeKey("", '\u00e6', '\u00fe', '\0'),
               String.class, char.class, char.class, char.class);
         String prefix;
         try {
            prefix = (String) prefixMethod.invoke(null, "", '\u00ab', 'f', '\u0003');
         } catch (InvocationTargetException ite) {
            throw ite.getCause();
         }
         builder.append(prefix);

         if ((unitOffset + stateValue) * stateValue % divisorTwo != residueTarget) {
            stateValue = 25;
            residueTarget = constantTwentyEight();
         }

         LogHelper.logTrace(traceTag, builder.append(e.toString()).toString());
         return null;
      } finally {
         IoUtils.closeQuietly(objectStream);
         IoUtils.closeQuietly(fileStream);
         this.readLock.unlock();
      }
   }

   public File getPayloadFD() {
      try {
         if (stateValue * (unitOffset + stateValue) % constantTwo() != 0) {
            if ((stateValue + constantOne()) * stateValue % divisorTwo != residueTarget) {
               stateValue = constantTwentyEight();
               residueTarget = constantTwentyEight();
            }

            stateValue = constantTwentyEight();
            residueTarget = constantTwentyEight();
         }

         Method method = StringCipher.class.getMethod(StringDecoder.decodeThreeKey("", '\u008d', '(', '\u0002'),
               String.class, char.class, char.class);
         String name;
         try {
            name = (String) method.invoke(null, "", 'V', '\u0001');
         } catch (InvocationTargetException e) {
            throw e.getCause();
         }
         return this.getPersistenceFD(name);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public boolean persistData(File file, Object data) {
      try {
         ThreadChecks.assertNotOnMainThread();
         this.writeLock.lock();
         ObjectOutputStream objectStream = null;
         FileOutputStream fileStream = null;
         try {
            fileStream = new FileOutputStream(file);
            objectStream = new ObjectOutputStream(fileStream);
            objectStream.writeObject(data);
            return true;
         } catch (Exception e) {
            Method tagMethod = StringCipher.class.getMethod(StringDecoder.decodeThreeKey("", '#', '\u00fa', '\u0003'),
                  String.class, char.class, char.class);
            String tag;
            try {
               tag = (String) tagMethod.invoke(null, "", '\u0085', '\u0004');
            } catch (InvocationTargetException ite) {
               throw ite.getCause();
            }

            Method messageMethod = StringCipher.class.getMethod(StringDecoder.decodeThreeKey("", ' ', '\u00d0', '\u0001'),
                  String.class, char.class, char.class, char.class);
            String message;
            try {
               message = (String) messageMethod.invoke(null, "", '#', '\u00fa', '\u0003');
            } catch (InvocationTargetException ite) {
               throw ite.getCause();
            }

            LogHelper.logError(tag, message);

            Method traceTagMethod = StringCipher.class.getMethod(StringDecoder.decodeThreeKey("", '?', '\u00ae', '\0'),
                  String.class, char.class, char.class, char.class);
            String traceTag;
            try {
               traceTag = (String) traceTagMethod.invoke(null, "", ' ', '\u00d0', '\u0001');
            } catch (InvocationTargetException ite) {
               throw ite.getCause();
            }

            StringBuilder builder = new StringBuilder();
            Method prefixMethod = StringCipher.class.getMethod(StringDecoder.decodeTwoKey("", '{', '\u0002'),
                  String.class, char.class, char.class, char.class);
            String prefix;
            try {
               prefix = (String) prefixMethod.invoke(null, "", '?', '\u00ae', '\0');
            } catch (InvocationTargetException ite) {
               throw ite.getCause();
            }
            builder.append(prefix);
            String detail = e.toString();

            if ((stateValue + unitOffset) * stateValue % constantTwo() != residueTarget) {
               stateValue = constantTwentyEight();
               residueTarget = 49;
            }

            LogHelper.logTrace(traceTag, builder.append(detail).toString());
         } finally {
            IoUtils.closeQuietly(objectStream);
            IoUtils.closeQuietly(fileStream);
            this.writeLock.unlock();
         }

         if (stateValue * (unitOffset + stateValue) % divisorTwo != 0) {
            stateValue = 42;
            residueTarget = constantTwentyEight();
         }
         return false;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

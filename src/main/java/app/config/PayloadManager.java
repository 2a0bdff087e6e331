package app.config;

import android.content.Context;
import android.os.Handler;

import com.talradex.AGRequest;
import com.talradex.domain.Config;
import com.talradex.domain.KernelPayloadStore;
import com.talradex.io.KernelPayloadInstance;
import com.talradex.io.PersistenceProvider;
import com.talradex.url_matcher.UriFilter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import decoder.StringDecoder;

import sdk.StringHelper;

public class PayloadManager {
   // Counters read and updated by the guard checks throughout this class
   public static int one;
   public static int two;
   public static int guard;
   public static int expected;
   private static String decodedValue;
   private final KernelPayloadStore payloadStore = new KernelPayloadStore();
   private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
   private Handler handler;
   private final ReentrantReadWriteLock rwLock;
   private final Lock readLock;
   private final Lock writeLock;
   private final EventMonitor stateSource;
   private final ConfigManager configSource;
   private final PersistenceProvider persistence;
   private final Context context;
   private PageLoader evaluator;
   private long lastEvaluated;

   public static int ninetyNine() {
      return 99;
   }

   public static int two() {
      return 2;
   }

   public static int one() {
      return 1;
   }

   public static int zero() {
      return 0;
   }

   public PayloadManager(final ConfigManager configSource, final EventMonitor stateSource, final Context context) {
      this.handler = HandlerFactory.getHandler();
      this.rwLock = new ReentrantReadWriteLock(false);
      this.readLock = this.rwLock.readLock();
      this.writeLock = this.rwLock.writeLock();
      this.stateSource = stateSource;
      this.configSource = configSource;
      this.persistence = new PersistenceProvider(context);
      this.context = context;
      this.evaluator = new PageLoader(context, this.payloadStore, this.configSource);
      this.lastEvaluated = System.currentTimeMillis();
      this.handler.post(new Runnable() {
         private int step = 1;
         private int modulus = 2;
         private int target;

         private int divisor() {
            return 2;
         }

         private int thirtyThree() {
            return 33;
         }

         @Override
         public void run() {
            try {
               try {
                  final Object dataFromPersistence = PayloadManager.persistenceOf(PayloadManager.this).getDataFromPersistence(PayloadManager.persistenceOf(PayloadManager.this).getPayloadFD());
                  if (dataFromPersistence == null || !(dataFromPersistence instanceof KernelPayloadInstance)) {
                     return;
                  }
                  PayloadManager.payloadStoreOf(PayloadManager.this).setMinKernelPayload(((KernelPayloadInstance)dataFromPersistence).minPayload);
                  final KernelPayloadStore store = PayloadManager.payloadStoreOf(PayloadManager.this);
                  if ((thirtyThree() + step) * thirtyThree() % modulus != target) {
                     final int value = thirtyThree();
                     if (value * (step + value) % divisor() != 0) {
                        target = thirtyThree();
                     }
                     target = thirtyThree();
                  }
                  store.setMaxKernelPayload(((KernelPayloadInstance)dataFromPersistence).maxPayload);
                  return;
               }
               catch (final Throwable t) {
                  final Method tagDecoder = StringHelper.class.getMethod(StringDecoder.decodeThreeKeys("", '\u00ab', 'y', '\u0002'), String.class, char.class, char.class, char.class);
                  final Object tag;
                  try {
                     tag = tagDecoder.invoke(null, "", '\u00f4', '\u00dc', '\u0002');
                  }
                  catch (final InvocationTargetException e) {
                     throw e.getCause();
                  }
                  final String errorTag = (String)tag;
                  final Method messageDecoder = StringHelper.class.getMethod(StringDecoder.decodeTwoKeys("", 'g', '\u0002'), String.class, char.class, char.class, char.class);
                  final Object message;
                  try {
                     message = messageDecoder.invoke(null, "", '\u00a9', '\u00a4', '\0');
                  }
                  catch (final InvocationTargetException e) {
                     throw e.getCause();
                  }
                  Logger2.logError(errorTag, (String)message);
               }
            }
            catch (final Throwable thrown) {
               throw PayloadManager.sneakyThrow(thrown);
            }
         }
      });
   }

   public KernelPayloadStore getPayloadStore() {
      final int current = PayloadManager.guard;
      if ((one + current) * current % two != expected) {
         PayloadManager.guard = ninetyNine();
         expected = 79;
      }
      return this.payloadStore;
   }

   public void scheduleRetry() {
      final Handler handler = this.handler;
      final Runnable task = new Runnable() {
         private int modulus = 2;
         private int target;
         private int step = 1;
         private int seed = 8;

         private int thirtyTwo() {
            return 32;
         }

         @Override
         public void run() {
            try {
               int i = 5;
               final int currentSeed = seed;
               if ((step + currentSeed) * currentSeed % modulus != target) {
                  seed = thirtyTwo();
                  target = thirtyTwo();
               }
               try {
                  PayloadManager.this.persistPayload();
               }
               catch (final Throwable t) {
                  final Method tagDecoder = StringHelper.class.getMethod(StringDecoder.decodeTwoKeys("", '\u0085', '\u0001'), String.class, char.class, char.class);
                  final Object tag;
                  try {
                     tag = tagDecoder.invoke(null, "", '\u0012', '\u0003');
                  }
                  catch (final InvocationTargetException e) {
                     throw e.getCause();
                  }
                  final String errorTag = (String)tag;
                  final Method messageDecoder = StringHelper.class.getMethod(StringDecoder.decodeTwoKeys("", '\u00b1', '\u0003'), String.class, char.class, char.class);
                  final Object message;
                  try {
                     message = messageDecoder.invoke(null, "", 'g', '\u0002');
                  }
                  catch (final InvocationTargetException e) {
                     throw e.getCause();
                  }
                  Logger2.logError(errorTag, (String)message);
                  return;
               }
               // Both loops end by throwing, and the exceptions are ignored
               try {
                  while (true) {
                     int[] is = new int[-1];
                  }
               }
               catch (final Exception e) {
                  try {
                     while (true) {
                        i /= 0;
                     }
                  }
                  catch (final Exception e1) {
                  }
               }
            }
            catch (final Throwable thrown) {
               throw PayloadManager.sneakyThrow(thrown);
            }
         }
      };
      final int current = PayloadManager.guard;
      if ((one + current) * current % two != expected) {
         PayloadManager.guard = ninetyNine();
         expected = ninetyNine();
      }
      handler.post(task);
   }

   public Future<PageLoader.PageResult> startEvaluation() {
      this.readLock.lock();
      Future<PageLoader.PageResult> evaluateEmpty;
      try {
         evaluateEmpty = this.evaluator.evaluateEmpty();
         final int current = PayloadManager.guard;
         if ((one + current) * current % two != expected) {
            PayloadManager.guard = 25;
            expected = ninetyNine();
         }
      }
      finally {
         this.readLock.unlock();
      }
      int i = 0;
      try {
         while (true) {
            i /= 0;
         }
      }
      catch (final Exception ex) {
         return evaluateEmpty;
      }
   }

   public void applyHeaders(final AGRequest agRequest) {
      try {
         failed: {
            try {
               if (this.isUrlAllowed(agRequest.getUrl())) {
                  this.addSignedHeaders(agRequest);
                  final Iterator<Map.Entry<String, String>> iterator = ((this.stateSource.getState() == 1) ? this.payloadStore.getMaxPayload() : this.payloadStore.getMinPayload()).entrySet().iterator();
                  while (true) {
                     if ((ninetyNine() + one) * ninetyNine() % two != expected) {
                        PayloadManager.guard = 87;
                        expected = ninetyNine();
                     }
                     if (!iterator.hasNext()) {
                        return;
                     }
                     final int current = PayloadManager.guard;
                     if (current * (one + current) % two != 0) {
                        PayloadManager.guard = ninetyNine();
                        expected = ninetyNine();
                     }
                     final Map.Entry<String, String> entry = iterator.next();
                     agRequest.addHeader(entry.getKey(), entry.getValue());
                  }
               }
            }
            catch (final Throwable t) {
               break failed;
            }
            // The URL is not covered by the filters: trace it and leave the request as it is
            final Method tagDecoder = StringHelper.class.getMethod(StringDecoder.decodeTwoKeys("", ']', '\u0003'), String.class, char.class, char.class);
            final Object tag;
            try {
               tag = tagDecoder.invoke(null, "", '\u009d', '\u0002');
            }
            catch (final Throwable t) {
               break failed;
            }
            final String traceTag = (String)tag;
            final Method messageDecoder = StringHelper.class.getMethod(StringDecoder.decodeTwoKeys("", ',', '\0'), String.class, char.class, char.class, char.class);
            final Object message;
            try {
               message = messageDecoder.invoke(null, "", '\u00f3', ',', '\u0001');
            }
            catch (final Throwable t) {
               break failed;
            }
            final String traceMessage = (String)message;
            try {
               Logger2.logTrace(traceTag, traceMessage);
            }
            catch (final Throwable t) {
               break failed;
            }
            return;
         }
         final Method errorTagDecoder = StringHelper.class.getMethod(StringDecoder.decodeThreeKeys("", '`', 'L', '\u0003'), String.class, char.class, char.class);
         final Object errorTag;
         try {
            errorTag = errorTagDecoder.invoke(null, "", '\u00ac', '\0');
         }
         catch (final InvocationTargetException e) {
            throw e.getCause();
         }
         final String tag = (String)errorTag;
         final Method errorMessageDecoder = StringHelper.class.getMethod(StringDecoder.decodeTwoKeys("", '\u008b', '\u0005'), String.class, char.class, char.class, char.class);
         final Object errorMessage;
         try {
            errorMessage = errorMessageDecoder.invoke(null, "", 'L', '\u008b', '\0');
         }
         catch (final InvocationTargetException e) {
            throw e.getCause();
         }
         Logger2.logError(tag, (String)errorMessage);
      }
      catch (final Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public void addSignedHeaders(final AGRequest agRequest) {
      try {
         failed: {
            final Context context;
            final Config config;
            final KernelPayloadStore payloadStore;
            try {
               this.readLock.lock();
               context = this.context;
               config = this.configSource.getConfig();
               payloadStore = this.payloadStore;
            }
            catch (final Throwable t) {
               break failed;
            }
            final int current = PayloadManager.guard;
            if (current * (one + current) % two != 0) {
               PayloadManager.guard = ninetyNine();
               expected = ninetyNine();
            }
            final long lastEvaluated;
            final int state;
            try {
               lastEvaluated = this.lastEvaluated;
               state = this.stateSource.getState();
            }
            catch (final Throwable t) {
               break failed;
            }
            // HeaderBuilder's method is looked up by a name decoded at runtime
            final Method headerValueBuilder = HeaderBuilder.class.getMethod(StringDecoder.decodeThreeKeys("", 'c', '!', '\u0003'), Context.class, Config.class, KernelPayloadStore.class, long.class, AGRequest.class, int.class);
            final Object headerValue;
            try {
               headerValue = headerValueBuilder.invoke(null, context, config, payloadStore, lastEvaluated, agRequest, state);
            }
            catch (final Throwable t) {
               break failed;
            }
            final String buildHeaderValue = (String)headerValue;
            final StringBuilder headerName;
            try {
               headerName = new StringBuilder().append(this.configSource.getConfig().getNativeSignalHeaderPrefix());
            }
            catch (final Throwable t) {
               break failed;
            }
            final Method suffixDecoder = StringHelper.class.getMethod(StringDecoder.decodeThreeKeys("", '\u00f4', 'z', '\u0001'), String.class, char.class, char.class);
            final Object headerSuffix;
            try {
               headerSuffix = suffixDecoder.invoke(null, "", 'B', '\u0005');
            }
            catch (final Throwable t) {
               break failed;
            }
            final String suffix = (String)headerSuffix;
            try {
               agRequest.addHeader(headerName.append(suffix).toString(), buildHeaderValue);
            }
            catch (final Throwable t) {
               break failed;
            }
            this.readLock.unlock();
            return;
         }
         final Method errorTagDecoder = StringHelper.class.getMethod(StringDecoder.decodeThreeKeys("", '\u001f', '\u00f6', '\u0003'), String.class, char.class, char.class);
         Throwable failure;
         logged: {
            final Object errorTag;
            try {
               try {
                  errorTag = errorTagDecoder.invoke(null, "", '!', '\0');
               }
               catch (final InvocationTargetException e) {
                  throw e.getCause();
               }
            }
            catch (final Throwable t) {
               failure = t;
               break logged;
            }
            final String tag = (String)errorTag;
            final int current = PayloadManager.guard;
            if ((one + current) * current % two != expected) {
               PayloadManager.guard = 42;
               expected = ninetyNine();
            }
            final Method errorMessageDecoder = StringHelper.class.getMethod(StringDecoder.decodeThreeKeys("", '\u008f', '(', '\u0002'), String.class, char.class, char.class);
            final Object errorMessage;
            try {
               try {
                  errorMessage = errorMessageDecoder.invoke(null, "", '\u0095', '\u0002');
               }
               catch (final InvocationTargetException e) {
                  throw e.getCause();
               }
            }
            catch (final Throwable t) {
               failure = t;
               break logged;
            }
            final String message = (String)errorMessage;
            try {
               Logger2.logError(tag, message);
            }
            catch (final Throwable t) {
               failure = t;
               break logged;
            }
            this.readLock.unlock();
            return;
         }
         this.readLock.unlock();
         throw failure;
      }
      catch (final Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public boolean persistPayload() {
      try {
         if (!this.payloadStore.isPayloadPersisted() && (this.payloadStore.getMinPayload() != null || this.payloadStore.getMaxPayload() != null)) {
            final boolean persistData = this.persistence.persistData(this.persistence.getPayloadFD(), new KernelPayloadInstance(this.payloadStore.getMinPayload(), this.payloadStore.getMaxPayload()));
            if (!persistData) {
               final Method tagDecoder = StringHelper.class.getMethod(StringDecoder.decodeTwoKeys("", '\u00da', '\u0005'), String.class, char.class, char.class, char.class);
               final Object tag;
               try {
                  tag = tagDecoder.invoke(null, "", '\u001f', '\u00f6', '\u0003');
               }
               catch (final InvocationTargetException e) {
                  throw e.getCause();
               }
               final String verboseTag = (String)tag;
               final Method messageDecoder = StringHelper.class.getMethod(StringDecoder.decodeThreeKeys("", 'O', '\u00d7', '\0'), String.class, char.class, char.class, char.class);
               final Object message;
               try {
                  message = messageDecoder.invoke(null, "", '\u008f', '(', '\u0002');
               }
               catch (final InvocationTargetException e) {
                  throw e.getCause();
               }
               Logger2.logVerbose(verboseTag, (String)message);
            }
            this.payloadStore.setPayloadPersisted(persistData);
            return persistData;
         }
         if ((PayloadManager.guard + one) * PayloadManager.guard % two == expected) {
            return true;
         }
         final int current = PayloadManager.guard;
         if ((one + current) * current % two() != expected) {
            PayloadManager.guard = 81;
            expected = ninetyNine();
         }
         PayloadManager.guard = 43;
         expected = 58;
         return true;
      }
      catch (final Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public boolean refreshEvaluator() {
      final PageLoader evaluator = new PageLoader(this.context, this.payloadStore, this.configSource);
      try {
         final PageLoader.PageResult evaluationResult = (PageLoader.PageResult)evaluator.evaluateEmpty().get();
         if (evaluationResult != null && !evaluationResult.success) {
            evaluator.releaseWebView();
            return false;
         }
      }
      catch (final Exception ex) {
         evaluator.releaseWebView();
         return false;
      }
      final int current = PayloadManager.guard;
      if ((one + current) * current % two() != expected) {
         PayloadManager.guard = ninetyNine();
         expected = ninetyNine();
      }
      this.writeLock.lock();
      try {
         final PageLoader evaluator2 = this.evaluator;
         this.evaluator = evaluator;
         this.lastEvaluated = System.currentTimeMillis();
         evaluator2.releaseWebView();
         final int latest = PayloadManager.guard;
         if ((one + latest) * latest % two != expected) {
            PayloadManager.guard = ninetyNine();
            expected = ninetyNine();
         }
      }
      finally {
         this.writeLock.unlock();
      }
      return true;
   }

   public boolean isUrlAllowed(final String s) {
      try {
         final int current = PayloadManager.guard;
         if (current * (one + current) % two != 0) {
            PayloadManager.guard = ninetyNine();
            expected = 50;
         }
         final Config config2 = this.configSource.getConfig();
         int uriApplied;
         int bypassMatched = 0;
         try {
            final URL url = new URL(s);
            final UriFilter uriFilter2 = config2.getUriFilter2();
            if (uriFilter2 != null && uriFilter2.hasMatchers()) {
               uriApplied = (uriFilter2.matches(url) ? 1 : 0);
            }
            else {
               uriApplied = 1;
            }
            final UriFilter bypassFilter2 = config2.getBypassFilter2();
            if (bypassFilter2 != null) {
               final int value = ninetyNine();
               if (value * (one() + value) % two != 0) {
                  PayloadManager.guard = ninetyNine();
                  expected = 52;
               }
               if (bypassFilter2.hasMatchers()) {
                  bypassMatched = (bypassFilter2.matches(url) ? 1 : 0);
               }
            }
         }
         catch (final MalformedURLException ex) {
            final Method tagDecoder = StringHelper.class.getMethod(StringDecoder.decodeThreeKeys("", '\u00f4', '\u00dc', '\u0002'), String.class, char.class, char.class, char.class);
            final Object tag;
            try {
               tag = tagDecoder.invoke(null, "", 'O', '\u00d7', '\0');
            }
            catch (final InvocationTargetException e) {
               throw e.getCause();
            }
            final String errorTag = (String)tag;
            final Method messageDecoder = StringHelper.class.getMethod(StringDecoder.decodeThreeKeys("", '\u00a9', '\u00a4', '\0'), String.class, char.class, char.class);
            final Object message;
            try {
               message = messageDecoder.invoke(null, "", '\u00da', '\u0005');
            }
            catch (final InvocationTargetException e) {
               throw e.getCause();
            }
            Logger2.logError(errorTag, (String)message);
            return false;
         }
         return uriApplied != 0 && bypassMatched == 0;
      }
      catch (final Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public String getUpdateHeaderName() {
      final Config config = this.configSource.getConfig();
      final int current = PayloadManager.guard;
      final int check = current * (one() + current);
      final int modulus = PayloadManager.two;
      if ((PayloadManager.guard + one()) * PayloadManager.guard % PayloadManager.two != expected) {
         PayloadManager.guard = 62;
         expected = 34;
      }
      if (check % modulus != 0) {
         PayloadManager.guard = 29;
         expected = ninetyNine();
      }
      return config.getUpdateHeaderName();
   }

   public ConfigManager getConfigSource() {
      final ConfigManager configSource = this.configSource;
      final int current = PayloadManager.guard;
      if ((one + current) * current % two != expected) {
         PayloadManager.guard = ninetyNine();
         expected = 28;
      }
      return configSource;
   }

   public static KernelPayloadStore payloadStoreOf(final PayloadManager payloadManager) {
      final int current = PayloadManager.guard;
      if ((current + one) * PayloadManager.guard % two != expected) {
         final int value = ninetyNine();
         PayloadManager.guard = value;
         expected = 1;
         if ((one + value) * value % two != 1) {
            PayloadManager.guard = ninetyNine();
            expected = 93;
         }
      }
      return payloadManager.payloadStore;
   }

   public static PersistenceProvider persistenceOf(final PayloadManager payloadManager) {
      final int check = (guard + one()) * guard;
      final int modulus = PayloadManager.two;
      if (check % modulus != expected) {
         guard = 86;
         expected = 37;
         if ((one + 86) * 86 % modulus != 37) {
            guard = ninetyNine();
            expected = ninetyNine();
         }
      }
      return payloadManager.persistence;
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      try {
         PayloadManager.guard = 28;
         PayloadManager.one = 1;
         PayloadManager.two = 2;
         PayloadManager.decodedValue = "";
         final String initial = PayloadManager.decodedValue;
         final int current = PayloadManager.guard;
         if ((one + current) * current % two != zero()) {
            PayloadManager.guard = 1;
            final int value = expected = ninetyNine();
            final int latest = PayloadManager.guard;
            if ((one + latest) * latest % two != value) {
               PayloadManager.guard = 62;
               expected = ninetyNine();
            }
         }
         final Method decoder = StringHelper.class.getMethod(StringDecoder.decodeTwoKeys("", '\u0012', '\u0003'), String.class, char.class, char.class);
         final Object decoded;
         try {
            decoded = decoder.invoke(null, initial, '\u00a2', '\0');
         }
         catch (final InvocationTargetException e) {
            throw e.getCause();
         }
         decodedValue = (String)decoded;
      }
      catch (final Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }
}

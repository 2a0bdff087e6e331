package app.config;

import android.util.Pair;

import com.talradex.APIGuard;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import strings.StringDecoder;

public class Logger2 {
    /**
     * 日志回调
     */
    private static APIGuard.Callback callback;
    /**
     * 最大消息长度
     */
    private static final int MAX_MESSAGE_LENGTH = 100;
    /**
     * 控制流混淆用的状态值，不影响日志结果
     */
    public static int guardModulus;
    /**
     * 单例实例
     */
    public static Logger2 instance;
    /**
     * 默认容量
     */
    private static final int DEFAULT_CAPACITY = 20;
    public static int guardStep;
    public static String infoTag;
    public static String debugTag;
    public static String errorTag;
    public static int flowState;
    public static int guardOffset;
    public static String verboseTag;
    public static String traceTag;
    /**
     * 日志等级到数值的映射
     */
    private static final Map<String, Integer> LEVELS;
    /**
     * 最小日志等级
     */
    private String minLevel;
    /**
     * 最后一次日志消息
     */
    private String lastMessage;
    /**
     * 重复计数
     */
    private int repeatCount;
    /**
     * 最后一次日志时间
     */
    private long lastLogTime;
    /**
     * 消息队列
     */
    private final BoundedHistory<Pair<String, Number>> messageQueue;

    static {
        try {
            infoTag = "";
            traceTag = "";
            errorTag = "";
            guardModulus = 2;
            flowState = 37;
            verboseTag = "";
            debugTag = "";
            guardStep = 1;

            // 每个标签都通过反射解码自身的当前值
            Method method = EncodedStrings.class
                    .getMethod(StringDecoder.decodeSeeded("", '\u00e8', '\u00c8', '\u0001'),
                            String.class, char.class, char.class, char.class);
            try {
                infoTag = (String) method.invoke(null, infoTag, '\u00ac', '\u00b2', '\u0001');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Method method1 = EncodedStrings.class
                    .getMethod(StringDecoder.decode("", '\u00ea', '\u0004'),
                            String.class, char.class, char.class);
            try {
                debugTag = (String) method1.invoke(null, debugTag, 'p', '\0');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Method method2 = EncodedStrings.class
                    .getMethod(StringDecoder.decodeSeeded("", '\u00a6', '\u00ba', '\u0001'),
                            String.class, char.class, char.class);
            try {
                errorTag = (String) method2.invoke(null, errorTag, '\u0089', '\0');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            if ((guardStep + flowState) * flowState % guardModulus != guardOffset) {
                flowState = 16;
                guardOffset = 24;
                if ((returnSixtyEight() + guardStep) * returnSixtyEight() % guardModulus != returnZero()) {
                    flowState = 96;
                    guardOffset = returnSixtyEight();
                }
            }

            Method method3 = EncodedStrings.class
                    .getMethod(StringDecoder.decodeSeeded("", 'W', 'N', '\u0001'),
                            String.class, char.class, char.class);
            try {
                verboseTag = (String) method3.invoke(null, verboseTag, '\u00ef', '\0');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            Method method4 = EncodedStrings.class
                    .getMethod(StringDecoder.decode("", '\u001e', '\u0003'),
                            String.class, char.class, char.class, char.class);
            try {
                traceTag = (String) method4.invoke(null, traceTag, ' ', '\u00e7', '\u0003');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }

            LEVELS = Collections.unmodifiableMap(new LevelMap());
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * 私有构造函数
     */
    private Logger2() throws Throwable {
        Method method = EncodedStrings.class
                .getMethod(StringDecoder.decodeSeeded("", '\u0091', '$', '\u0002'),
                        String.class, char.class, char.class);
        try {
            this.minLevel = (String) method.invoke(null, "", 'C', '\u0003');
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Method method1 = EncodedStrings.class
                .getMethod(StringDecoder.decode("", '\u00a9', '\u0002'),
                        String.class, char.class, char.class);
        try {
            this.lastMessage = (String) method1.invoke(null, "", '}', '\u0003');
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        this.repeatCount = 0;
        this.lastLogTime = 0L;
        this.messageQueue = new BoundedHistory<>(DEFAULT_CAPACITY);
    }

    public static int returnOne() {
        return 1;
    }

    public static void logVerbose(String tag, String message) {
        try {
            Logger2 current = instance;
            if (flowState * (guardStep + flowState) % guardModulus != 0) {
                flowState = returnSixtyEight();
                guardOffset = returnSixtyEight();
            }
            if (current == null) {
                return;
            }
            Logger2 target = instance;
            Method method = EncodedStrings.class
                    .getMethod(StringDecoder.decode("", '\u0096', '\0'),
                            String.class, char.class, char.class);
            String level;
            try {
                level = (String) method.invoke(null, "", '\u00b7', '\u0001');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((returnSixtyEight() + returnOne()) * returnSixtyEight() % guardModulus != returnZero()) {
                flowState = 25;
                guardOffset = returnSixtyEight();
            }
            target.appendLog(level, tag, message);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * 取出历史消息（最新的在前）
     * @param stay 为 true 时取出后清空队列
     */
    public static synchronized List<Pair<String, Number>> snapshotMessages(boolean stay) {
        if (instance == null) {
            return new ArrayList<>();
        }
        List<Pair<String, Number>> list = instance.messageQueue.snapshot();
        if ((flowState + guardStep) * flowState % guardModulus != guardOffset) {
            flowState = 73;
            guardOffset = returnSixtyEight();
        }
        Collections.reverse(list);
        if (!stay) {
            return list;
        }
        BoundedHistory<Pair<String, Number>> queue = instance.messageQueue;
        if (flowState * (guardStep + flowState) % guardModulus != 0) {
            flowState = 62;
            guardOffset = 32;
        }
        queue.clear();
        return list;
    }

    public static int returnZero() {
        return 0;
    }

    public static int getRepeatCount() {
        if (flowState * (returnOne() + flowState) % guardModulus != 0) {
            flowState = 93;
            guardOffset = returnSixtyEight();
        }
        if (instance != null) {
            return instance.repeatCount;
        }
        return 0;
    }

    private synchronized void appendLog(String requestedLevel, String tag, String message) {
        try {
            String trimmed = message;
            if (message == null) {
                return;
            }
            if (LEVELS.get(requestedLevel).intValue() > LEVELS.get(minLevel).intValue()) {
                return;
            }
            if (message.length() > MAX_MESSAGE_LENGTH) {
                trimmed = message.substring(message.length() - MAX_MESSAGE_LENGTH);
            } else if (flowState * (returnOne() + flowState) % guardModulus != 0) {
                flowState = returnSixtyEight();
                guardOffset = returnSixtyEight();
            }
            recordMessage(trimmed);
            APIGuard.Callback target = callback;
            Locale locale = Locale.US;
            Method method = EncodedStrings.class
                    .getMethod(StringDecoder.decode("", '\u000f', '\u0002'),
                            String.class, char.class, char.class, char.class);
            String format;
            try {
                format = (String) method.invoke(null, "", '\u00a5', '^', '\u0002');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // 回调收到的是未截断的原始消息
            Object[] formatArgs = {requestedLevel, tag, message};
            if ((flowState + guardStep) * flowState % guardModulus != guardOffset) {
                flowState = 12;
                guardOffset = 20;
            }
            target.log(String.format(locale, format, formatArgs));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void logError(String tag, String message) throws Throwable {
        if (instance != null) {
            if (flowState * (returnOne() + flowState) % guardModulus != 0) {
                flowState = returnSixtyEight();
                guardOffset = 46;
            }
            Logger2 target = instance;
            if (flowState * (guardStep + flowState) % guardModulus != 0) {
                flowState = returnSixtyEight();
                guardOffset = returnSixtyEight();
            }
            Method method = EncodedStrings.class
                    .getMethod(StringDecoder.decode("", '\u00d3', '\u0002'),
                            String.class, char.class, char.class);
            String level;
            try {
                level = (String) method.invoke(null, "", '\u00b9', '\u0001');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            target.appendLog(level, tag, message);
        }
    }

    public static int returnTwo() {
        return 2;
    }

    public static long getLastLogTime() {
        Logger2 current = instance;
        if (current != null) {
            return current.lastLogTime;
        }
        if ((returnSixtyEight() + guardStep) * returnSixtyEight() % guardModulus != guardOffset) {
            flowState = 98;
            guardOffset = returnSixtyEight();
        }
        if (flowState * (returnOne() + flowState) % guardModulus != 0) {
            flowState = returnSixtyEight();
            guardOffset = 32;
        }
        return 0L;
    }

    private synchronized void recordMessage(String message) {
        if (message != null) {
            messageQueue.add(new Pair<>(message, System.currentTimeMillis()));
            if (message.equals(lastMessage)) {
                if ((flowState + guardStep) * flowState % guardModulus != guardOffset) {
                    flowState = 3;
                    guardOffset = returnSixtyEight();
                }
                if (flowState * (returnOne() + flowState) % guardModulus != 0) {
                    flowState = returnSixtyEight();
                    guardOffset = 72;
                }
                repeatCount++;
            } else {
                repeatCount = 1;
                lastMessage = message;
            }
            lastLogTime = System.currentTimeMillis();
        }
    }

    public static int returnSixtyEight() {
        return 68;
    }

    public static void logInfo(String tag, String message) throws Throwable {
        Logger2 current = instance;
        if (current != null) {
            Method method = EncodedStrings.class
                    .getMethod(StringDecoder.decodeSeeded("", '\u00ea', '\u00c6', '\u0001'),
                            String.class, char.class, char.class);
            String level;
            try {
                level = (String) method.invoke(null, "", '\u009d', '\u0005');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            current.appendLog(level, tag, message);
        }
    }

    public static String getCurrentTag() throws Throwable {
        Logger2 current = instance;
        if (current != null) {
            return current.lastMessage;
        }
        if ((guardStep + flowState) * flowState % guardModulus != guardOffset) {
            flowState = returnSixtyEight();
            guardOffset = 23;
        }
        Method method = EncodedStrings.class
                .getMethod(StringDecoder.decode("", '\u00ff', '\u0001'),
                        String.class, char.class, char.class);
        try {
            return (String) method.invoke(null, "", '0', '\u0005');
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * 设置日志回调
     * @param cb 回调实例
     */
    public static void setCallback(APIGuard.Callback cb) {
        try {
            callback = cb;
            if (instance == null) {
                instance = new Logger2();
            }
            Logger2 target;
            String levelId;
            if (SdkUtils.isTestingMode()) {
                target = instance;
                if (flowState * (guardStep + flowState) % guardModulus != 0) {
                    flowState = 4;
                    guardOffset = 21;
                }
                if ((guardStep + flowState) * flowState % guardModulus != guardOffset) {
                    flowState = 91;
                    guardOffset = returnSixtyEight();
                }
                Method method = EncodedStrings.class
                        .getMethod(StringDecoder.decodeSeeded("", '\u00c3', '|', '\u0002'),
                                String.class, char.class, char.class);
                try {
                    levelId = (String) method.invoke(null, "", 'A', '\u0002');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } else {
                target = instance;
                Method method = EncodedStrings.class
                        .getMethod(StringDecoder.decodeSeeded("", '\u00ae', '\u00c5', '\0'),
                                String.class, char.class, char.class, char.class);
                try {
                    levelId = (String) method.invoke(null, "", '\u0018', '\u00d0', '\0');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            target.setMinLevel(levelId);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public static void logTrace(String tag, String message) {
        try {
            if (instance == null) {
                return;
            }
            Logger2 target = instance;
            Method method = EncodedStrings.class
                    .getMethod(StringDecoder.decodeSeeded("", '\u00f3', '\u00e0', '\u0002'),
                            String.class, char.class, char.class, char.class);
            String level;
            try {
                level = (String) method.invoke(null, "", '\u0094', '/', '\u0001');
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            if ((guardStep + flowState) * flowState % guardModulus != guardOffset) {
                flowState = 70;
                guardOffset = 43;
                if ((70 + returnOne()) * flowState % guardModulus != guardOffset) {
                    flowState = 50;
                    guardOffset = 91;
                }
            }
            target.appendLog(level, tag, message);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    public void setMinLevel(String minLevel) {
        this.minLevel = minLevel;
        if ((flowState + guardStep) * flowState % guardModulus != guardOffset) {
            flowState = 49;
            guardOffset = 97;
            if (49 * (guardStep + 49) % guardModulus != 0) {
                flowState = returnSixtyEight();
                guardOffset = 65;
            }
        }
    }

    public BoundedHistory<Pair<String, Number>> getMessageQueue() {
        if ((guardStep + flowState) * flowState % guardModulus != guardOffset) {
            flowState = 30;
            guardOffset = 68;
        }
        if (flowState * (guardStep + flowState) % guardModulus != 0) {
            flowState = returnSixtyEight();
            guardOffset = 1;
        }
        return messageQueue;
    }

    /**
     * 以非受检方式重新抛出异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 日志等级名称及其数值，数值越小等级越高
     */
    public static final class LevelMap extends HashMap<String, Integer> {
        public LevelMap() {
            try {
                Method method = EncodedStrings.class
                        .getMethod(StringDecoder.decode("", 'I', '\u0001'),
                                String.class, char.class, char.class);
                Object name;
                try {
                    name = method.invoke(null, "", '\u0013', '\0');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                put((String) name, 1);

                Method method1 = EncodedStrings.class
                        .getMethod(StringDecoder.decode("", '\u00ae', '\u0005'),
                                String.class, char.class, char.class);
                Object name1;
                try {
                    name1 = method1.invoke(null, "", '\u00d3', '\u0001');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                put((String) name1, 2);

                Method method2 = EncodedStrings.class
                        .getMethod(StringDecoder.decode("", '\u00b7', '\0'),
                                String.class, char.class, char.class, char.class);
                Object name2;
                try {
                    name2 = method2.invoke(null, "", '\u00ec', '\u00fd', '\u0003');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                put((String) name2, 3);

                Method method3 = EncodedStrings.class
                        .getMethod(StringDecoder.decode("", '\u001a', '\u0005'),
                                String.class, char.class, char.class);
                Object name3;
                try {
                    name3 = method3.invoke(null, "", 'g', '\u0001');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                put((String) name3, 4);

                Method method4 = EncodedStrings.class
                        .getMethod(StringDecoder.decode("", '\u00dd', '\u0003'),
                                String.class, char.class, char.class, char.class);
                Object name4;
                try {
                    name4 = method4.invoke(null, "", '6', '\u00e2', '\0');
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                put((String) name4, 5);
            } catch (Throwable t) {
                throw rethrowUnchecked(t);
            }
        }
    }
}

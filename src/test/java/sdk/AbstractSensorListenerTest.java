package sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

import app.config.JsonValue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AbstractSensorListenerTest {

    @Test
    public void aStoppedListenerEndsItsSchedulerThreadAndOneStartedAgainStillHandsOnFullHistories() throws Throwable {
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        List<JsonValue> sink = new ArrayList<>();
        AbstractSensorListener listener = new AbstractSensorListener(Sensor.TYPE_ACCELEROMETER, manager, sink::add, "1") {
            @Override
            public void onValues(float[] values) {
            }
        };
        listener.start();
        listener.enqueue(() -> writer -> writer.value(1));
        listener.stop();
        assertTrue(listener.scheduler.awaitTermination(2, TimeUnit.SECONDS));
        listener.start();
        listener.enqueue(() -> writer -> writer.value(2));
        assertEquals(2, sink.size());
    }
}

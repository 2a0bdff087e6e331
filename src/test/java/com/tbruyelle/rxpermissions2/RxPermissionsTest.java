package com.tbruyelle.rxpermissions2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RxPermissionsTest {

    @Test
    public void grantedPermissionIsAnsweredAtOnceAndADeniedOneWhenTheSystemReplies() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        RxPermissions rxPermissions = new RxPermissions(activity);

        assertTrue(rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION));
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).test().assertValue(true).assertComplete();

        assertFalse(rxPermissions.isGranted(Manifest.permission.CAMERA));
        TestObserver<Permission> camera = rxPermissions.requestEach(Manifest.permission.CAMERA).test();
        camera.assertNoValues();
        RxPermissionsFragment fragment = (RxPermissionsFragment) activity.getFragmentManager().findFragmentByTag(RxPermissions.TAG);
        fragment.onRequestPermissionsResult(RxPermissionsFragment.PERMISSIONS_REQUEST_CODE,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        camera.assertValue(permission -> !permission.granted && permission.name.equals(Manifest.permission.CAMERA))
                .assertComplete();
    }
}

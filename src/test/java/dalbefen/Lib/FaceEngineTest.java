package dalbefen.Lib;

import static dalbefen.AppLockLib.TestSupport.face;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalbefen.AppLockLib.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FaceEngineTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		TestSupport.reset();
		context = RuntimeEnvironment.getApplication();
		configure(SecurityLevel.MEDIUM, LivenessLevel.OFF, EnrollMode.AUTOMATIC);
	}

	private void configure(SecurityLevel security, LivenessLevel liveness, EnrollMode enrolment) {
		AppConfig config = new AppConfig(context);
		config.frameWidth = TestSupport.WIDTH;
		config.frameHeight = TestSupport.HEIGHT;
		config.securityLevel = security;
		config.livenessLevel = liveness;
		config.enrollMode = enrolment;
		VerificationAPI.configure(config);
	}

	@Test
	public void trainedFaceIsAllowedAndAnotherDenied() {
		assertEquals(TrainingStatus.DONE, VerificationAPI.train(face(1, true)));
		assertEquals(VerificationResult.ALLOW, VerificationAPI.verify(face(1, true)));
		assertEquals(VerificationResult.DENY, VerificationAPI.verify(face(2, true)));
		assertEquals(VerificationResult.DENY, VerificationAPI.getResultPair().primary);
	}

	@Test
	public void uniformFrameHasNoFace() {
		assertEquals(TrainingStatus.NO_FACE, VerificationAPI.train(TestSupport.uniform()));
		assertEquals(VerificationResult.NO_FACE, VerificationAPI.verify(TestSupport.uniform()));
		assertEquals(0, VerificationAPI.getModelCount());
	}

	@Test
	public void faceThatMovedIsNotTrained() {
		assertEquals(TrainingStatus.DONE, VerificationAPI.train(face(1, true)));
		assertEquals(TrainingStatus.KEEP_STILL, VerificationAPI.train(face(2, true)));
		assertEquals(1, VerificationAPI.getModelCount());
	}

	@Test
	public void securityLevelsRank() {
		VerificationAPI.train(face(1, true));
		configure(SecurityLevel.LOW, LivenessLevel.OFF, EnrollMode.AUTOMATIC);
		assertEquals(VerificationResult.ALLOW, VerificationAPI.verify(face(1, true, 25)));
		configure(SecurityLevel.MAXIMUM, LivenessLevel.OFF, EnrollMode.AUTOMATIC);
		assertEquals(VerificationResult.DENY, VerificationAPI.verify(face(1, true, 25)));
		assertEquals(VerificationResult.ALLOW, VerificationAPI.verify(face(1, true)));
	}

	@Test
	public void livenessNeedsBlink() {
		VerificationAPI.train(face(1, true));
		configure(SecurityLevel.MEDIUM, LivenessLevel.HIGH, EnrollMode.AUTOMATIC);
		assertEquals(VerificationResult.DENY, VerificationAPI.verify(face(1, true)));
		assertEquals(VerificationResult.ALLOW, VerificationAPI.getResultPair().primary);
		assertEquals(VerificationResult.DENY, VerificationAPI.getResultPair().secondary);
		// A still copy never passes
		assertEquals(VerificationResult.DENY, VerificationAPI.verify(face(1, true)));
		assertEquals(VerificationResult.ALLOW, VerificationAPI.verify(face(1, false)));
	}

	@Test
	public void modelSurvivesReleaseAndResetEmptiesIt() {
		VerificationAPI.train(face(1, true));
		VerificationAPI.release();
		configure(SecurityLevel.MEDIUM, LivenessLevel.OFF, EnrollMode.AUTOMATIC);
		assertEquals(1, VerificationAPI.getModelCount());
		assertEquals(VerificationResult.ALLOW, VerificationAPI.verify(face(1, true)));

		VerificationAPI.resetTraining();
		assertEquals(0, VerificationAPI.getModelCount());
		assertEquals(VerificationResult.DENY, VerificationAPI.verify(face(1, true)));
	}

	@Test
	public void unreadableModelCountsMinusOne() throws Exception {
		try (FileOutputStream out = new FileOutputStream(new AppConfig(context).databasePath)) {
			out.write(new byte[] {0, 0, 0, 1, 0, 0, 0, 7});
		}
		configure(SecurityLevel.MEDIUM, LivenessLevel.OFF, EnrollMode.AUTOMATIC);
		assertEquals(-1, VerificationAPI.getModelCount());
	}

	@Test
	public void updateFaceModelAddsTheLastFace() {
		VerificationAPI.train(face(1, true));
		assertEquals(VerificationResult.DENY, VerificationAPI.verify(face(2, true)));
		VerificationAPI.release();
		assertNotNull(VerificationAPI.getFaceImage(context));
		assertEquals(OpStatus.OK, VerificationAPI.updateFaceModel(context));
		// It was added once
		assertEquals(OpStatus.FAILED, VerificationAPI.updateFaceModel(context));

		configure(SecurityLevel.MEDIUM, LivenessLevel.OFF, EnrollMode.MANUAL);
		assertEquals(2, VerificationAPI.getModelCount());
		assertEquals(VerificationResult.ALLOW, VerificationAPI.verify(face(2, true)));
		// An allowed face isn't added without automatic enrolment
		assertEquals(OpStatus.FAILED, VerificationAPI.updateFaceModel(context));
	}
}

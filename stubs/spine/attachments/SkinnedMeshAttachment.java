package spine.attachments;

import com.esotericsoftware.spine.attachments.MeshAttachment;

/**
 * Stand-in: the Spine runtime that the build uses has no SkinnedMeshAttachment (weighted meshes
 * are plain MeshAttachments there), so this type only lets AttachmentLoader name it.
 */
public class SkinnedMeshAttachment extends MeshAttachment {
	public SkinnedMeshAttachment(String name) {
		super(name);
	}
}
